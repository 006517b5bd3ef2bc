// Stand-in for the StartApp helper that packs a list of strings for a JSON array.
package e.f.a.a.e;

import org.json.JSONArray;

import java.util.List;

public final class e_2 {
    public static JSONArray l(List<String> values) {
        return new JSONArray(values);
    }
}
