package hr.taltevio.data.encoding;

import hr.taltevio.data.core.ModelCollection;

/**
 * Encoder is utility used to serialize a data collection into String. Used in
 * network connection modules to create request body of models.
 *
 */
public abstract class Encoder {

    /**
     * Encode a {@link hr.taltevio.data.core.ModelCollection} into String. For
     * example {@link FormEncoder} serializes data as URL key-values strings.
     * {@code
     *  Params p = new Params();
     *  p.put("key", "value");
     *  p.put("apples", "oranges");
     *
     *  Encoder e = new FormEncoder();
     *
     *  // this should print "key=value&apples=oranges&"
     *  System.out.println(e.encode(p));
     * }
     * @param modelCollection data collection of models
     * @return string representation of data collection
     */
    public abstract String encode(ModelCollection modelCollection);
}
