/*
 * Parses a map with an integer "type" and a "params" entry into one of the filter classes, and
 * returns a plain f_2 for anything unrecognised or malformed. Type 1 builds the flag-mask filter
 * from a number. Type 2 passes the recognised ad types to d_2. Type 3 builds the broadcast trigger
 * from an action and extras, and type 4 builds the ad type-and-format filter. The eight int fields
 * have no part in parsing.
 */
package com.startapp.sdk.json;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Holds eight public mutable ints set only by the constructor; the static parser reads none of
 * them.
 */
public final class g_2 {
    public int a;
    public int b_3;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public int h;

    public g_2(int a, int b_3, int c, int d, int e, int f, int g, int h) {
        this.a = a;
        this.b_3 = b_3;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    /**
     * Never returns null: each failed check breaks out of its case and falls through to a fresh
     * f_2.
     */
    public static f_2 a(Object map) {
        if (!(map instanceof Map)) {
            return new f_2();
        }

        @SuppressWarnings("unchecked")
        Map<Object, Object> data = (Map<Object, Object>) map;
        Object type = data.get("type");
        Object params = data.get("params");
        if (type instanceof Number) {
            // intValue truncates non-integer numbers, so a type of 4.7 still selects case 4.
            switch (((Number) type).intValue()) {
                case 4: {
                    if (params instanceof List) {
                        List<?> list = (List<?>) params;
                        if (list.size() > 0) {
                            // Only the first element names the ad type; when b.a returns null for
                            // it, the result falls back to f_2. Example: [X, Y] yields c_2(type X,
                            // "Y"), while [X] leaves the format null so any format matches.
                            com.startapp.sdk.adsbase.f.b adType = com.startapp.sdk.adsbase.f.b.a(String.valueOf(list.get(0)));
                            if (adType != null) {
                                // String.valueOf turns a null second element into the text "null",
                                // not a null format, so that list still sets a format.
                                String format = list.size() > 1 ? String.valueOf(list.get(1)) : null;
                                return new c_2(adType, format);
                            }
                        }
                    }
                }
                break;
                case 3: {
                    if (params instanceof Map) {
                        Map<?, ?> paramsMap = (Map<?, ?>) params;
                        Object action = paramsMap.get("action");
                        if (action instanceof String) {
                            Object extras = paramsMap.get("extras");
                            // Keeps only entries with String keys and stringifies their values, so
                            // a null value becomes "null"; missing or non-map extras give an empty
                            // map rather than a failure.
                            Map<String, String> extrasMap = new HashMap<String, String>();
                            if (extras instanceof Map) {
                                for (Map.Entry<?, ?> entry : ((Map<?, ?>) extras).entrySet()) {
                                    Object key = entry.getKey();
                                    if (key instanceof String) {
                                        Object value = entry.getValue();
                                        extrasMap.put((String) key, String.valueOf(value));
                                    }
                                }
                            }

                            return new b((String) action, extrasMap);
                        }
                    }
                }
                break;
                case 2: {
                    if (params instanceof List) {
                        List<com.startapp.sdk.adsbase.f.b> types = new LinkedList<com.startapp.sdk.adsbase.f.b>();
                        for (Object adType : (List<?>) params) {
                            // Non-string entries and unknown type names are dropped silently; if
                            // none survive, the size check below falls back to f_2.
                            if (adType instanceof String) {
                                com.startapp.sdk.adsbase.f.b type2 = com.startapp.sdk.adsbase.f.b.a((String) adType);
                                if (null != type2) {
                                    types.add(type2);
                                }
                            }
                        }
                        if (types.size() > 0) {
                            return new d_2(types);
                        }
                    }
                }
                break;
                case 1: {
                    if (params instanceof Number) {
                        // Example: params 6 gives a filter accepting objects whose flags are 0, 2,
                        // 4 or 6.
                        return new a(((Number) params).intValue());
                    }
                }
                break;
            }
        }

        return new f_2();
    }

}
