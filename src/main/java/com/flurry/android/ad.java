/*
 * Holds one record made of a key, string parameters and a timestamp. It encodes the record with
 * DataOutputStream once, on the first call to a(), and caches the bytes; later calls return the
 * same array.
 */
package com.flurry.android;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;

final class ad
{

    private byte f[];
    private String a;
    private boolean d;
    private Map b;
    private long c;
    private long e;

    public ad(String key, Map params, long timestamp)
    {
        a = key;
        b = params;
        c = timestamp;
        d = false;
    }

    /**
     * The encoding is, in order: the key in modified UTF-8, a short count of parameters (0 for a
     * null map), each key and then its value after y.a with 128, and then the longs c and e. A key
     * whose encoding exceeds 65535 bytes makes writeUTF throw. In that case, or on any other
     * IOException, the cache holds an empty array, so the encoding is never retried.
     */
    public final byte[] a()
    {
        if (f == null)
        {
            DataOutputStream dataoutputstream = null;
            try
            {
                ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
                dataoutputstream = new DataOutputStream(bytearrayoutputstream);
                dataoutputstream.writeUTF(a);
                if (b == null)
                {
                    dataoutputstream.writeShort(0);
                } else
                {
                    dataoutputstream.writeShort(b.size());
                    java.util.Map.Entry entry;
                    for (java.util.Iterator iterator = b.entrySet().iterator(); iterator.hasNext(); dataoutputstream.writeUTF(y.a((String)entry.getValue(), 128)))
                    {
                        entry = (java.util.Map.Entry)iterator.next();
                        dataoutputstream.writeUTF(y.a((String)entry.getKey(), 128));
                    }

                }
                dataoutputstream.writeLong(c);
                dataoutputstream.writeLong(e);
                dataoutputstream.flush();
                f = bytearrayoutputstream.toByteArray();
            }
            catch (IOException ioexception)
            {
                f = new byte[0];
            }
            finally
            {
                y.a(dataoutputstream);
            }
        }
        return f;
    }
}
