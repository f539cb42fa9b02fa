/*
 * Serializes a Params collection into form key=value pairs, URL-encoding each value with the
 * platform default charset and following every pair with "&".
 */
package hr.taltevio.data.encoding;

import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.core.Params;

import java.net.URLEncoder;
import java.util.Map;

/**
 * FormEncoder is utility used to encode  data into be POST-ready URLs.
 *
 */
public final class FormEncoder extends Encoder {
    /**
     * {@inheritDoc}
     */
    @Override
    public final String encode(ModelCollection modelCollection) {
        // Any ModelCollection that is not a Params throws ClassCastException here.
        Params params = (Params) modelCollection;
        StringBuilder result = new StringBuilder();
        for(Map.Entry<String,String> entry: params.getBodyParams().entrySet()) {
            result.append(entry.getKey());
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue()));
            // Every pair gets a trailing separator, so two entries give "a=1&b=2&" and an empty
            // map gives "".
            result.append("&");
        }
        return result.toString();
    }
}
