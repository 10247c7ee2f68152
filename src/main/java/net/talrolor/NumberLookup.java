/*
 * A lazily created singleton reads the prefix table once into a map; contains and lookup both go
 * through longestPrefix.
 */
package net.talrolor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Finds the callee's location by number prefix, from the asset callinfo_prefixes.txt
 * ("prefix=place" lines; the longest matching prefix wins).
 */
public class NumberLookup {
    static final String ASSET = "callinfo_prefixes.txt";
    private static NumberLookup instance;

    private final Map<String, String> places = new LinkedHashMap<>();

    /**
     * Synchronized, so the asset is read once; after a failed read the empty map stays for the
     * process.
     */
    public static synchronized NumberLookup getInstance() {
        if (instance == null) {
            instance = new NumberLookup();
            instance.load();
        }
        return instance;
    }

    private void load() {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                AppContext.get().getAssets().open(ASSET), "UTF-8"))) {
            String line;
            while ((line = in.readLine()) != null) {
                int eq = line.indexOf('=');
                // Lines starting with # and lines with no key before '=' are skipped; a repeated
                // prefix keeps its last place.
                if (!line.startsWith("#") && eq > 0) {
                    places.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        } catch (IOException e) {
            // A read error partway drops the lines already read, so every lookup then returns
            // null.
            places.clear();
        }
    }

    private String longestPrefix(String number) {
        // Keeps only '+' and digits, e.g. "+1 (415) 555" becomes "+1415555"; null is treated as
        // empty.
        String digits = number == null ? "" : number.replaceAll("[^+0-9]", "");
        String best = null;
        for (String prefix : places.keySet()) {
            // Scans every prefix; e.g. with 44 and 4420 both listed, 442071 picks 4420.
            if (digits.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                best = prefix;
            }
        }
        return best;
    }

    public boolean contains(String number) {
        return longestPrefix(number) != null;
    }

    public String lookup(String number) {
        String prefix = longestPrefix(number);
        return prefix == null ? null : places.get(prefix);
    }
}
