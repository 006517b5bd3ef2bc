// Stand-in for Pollfish's survey events.
package com.pollfish.internal;

import app.survey.callback.SurveyParams;

public abstract class u0 implements n1 {

    public static final class c_2 extends u0 {
        public final SurveyParams a;

        public c_2(SurveyParams a) {
            this.a = a;
        }
    }

    public static final class e_2 extends u0 {
        public final SurveyParams a;

        public e_2(SurveyParams a) {
            this.a = a;
        }
    }

    public static final class d_2 extends u0 {
        public static final d_2 a = new d_2();
    }

    public static final class f_2 extends u0 {
        public static final f_2 a = new f_2();
    }

    public static final class g_2 extends u0 {
        public static final g_2 a = new g_2();
    }

    public static final class b extends u0 {
        public static final b a = new b();
    }

    public static final class a extends u0 {
        public static final a a = new a();
    }
}
