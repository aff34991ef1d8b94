// Stand-in for GsonBuilder under its obfuscated name (q8.o_2): g = serializeNulls, h = the date
// pattern, a() = create().
package q8;

import com.google.gson.GsonBuilder;

public class o_2 {
    public boolean g;
    public String h;

    public n_2 a() {
        GsonBuilder builder = new GsonBuilder();
        if (g) {
            builder.serializeNulls();
        }
        if (h != null) {
            builder.setDateFormat(h);
        }
        return new n_2(builder.create());
    }
}
