// Stand-in for Gson under the obfuscated name q8.ApiService that the drop-in's wiring passes around
// (the same Gson as q8.n_2), backed by a real com.google.gson.Gson.
package q8;

import com.google.gson.Gson;

/** Gson as the drop-in's graph provides it. */
public class ApiService extends n_2 {
    public ApiService() {
        super(new Gson());
    }
}
