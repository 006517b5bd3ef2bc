/*
 * Immutable holder of seven strings, each read back through a one-letter accessor. The constructor
 * takes them in the order d, f, g, e, b, c, a, so the first argument comes back from d() and the
 * last from a().
 */
package app.survey.callback;

public final class SurveyParams {
    private final String a, b, c, d, e, f, g;

    public SurveyParams(String d, String f, String g, String e, String b, String c, String a) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    public String a() {
        return a;
    }

    public String b() {
        return b;
    }

    public String c() {
        return c;
    }

    public String d() {
        return d;
    }

    public String e() {
        return e;
    }

    public String f() {
        return f;
    }

    public String g() {
        return g;
    }
}
