/*
 * Keeps one shared controller in a static field and turns survey events into work posted to the
 * activity's UI thread. Launcher.launch creates the controller on its first call. Later calls keep
 * the same object but tear down and rebuild its session, view, activity link and internal config
 * for the new configuration; both paths then call onResume. The constructor subscribes a listener
 * that forwards u0 events to handleEvent, which picks the matching event kind and posts a task
 * through activityRef. The activity and any container are held only through weak references.
 */
package app.survey;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.view.ViewGroup;

import app.survey.callback.SurveyParams;
import app.survey.config.SurveyConfig;

import com.pollfish.internal.b1;
import com.pollfish.internal.d0;
import com.pollfish.internal.d4;
import com.pollfish.internal.h1;
import com.pollfish.internal.h4;
import com.pollfish.internal.j0;
import com.pollfish.internal.l;
import com.pollfish.internal.l1;
import com.pollfish.internal.m1;
import com.pollfish.internal.n1;
import com.pollfish.internal.o;
import com.pollfish.internal.o4;
import com.pollfish.internal.p;
import com.pollfish.internal.p0;
import com.pollfish.internal.r;
import com.pollfish.internal.s3;
import com.pollfish.internal.u0;
import com.pollfish.internal.v;
import com.pollfish.internal.v0;
import com.pollfish.internal.w3;
import com.pollfish.internal.x;
import com.pollfish.internal.y;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SurveyController {
    /**
     * Stateless entry object; the static launch method forwards to it.
     */
    @NotNull
    public static final Launcher launcher = new Launcher();
    /**
     * Null until the first launch. It is volatile so a controller assigned by launch on one thread
     * is visible to getInstance on other threads.
     */
    public static volatile SurveyController instance;

    /**
     * Weak, so the controller does not keep the activity alive. Every branch of handleEvent checks
     * get() for null before posting work.
     */
    public WeakReference<Activity> activityRef;
    public s3 session;
    public v surveyView;

    public SurveyController(SurveyConfig config, Activity activity) {
        // The listener is registered before session, view and activityRef are set. It forwards
        // only u0 events; other n1 values are ignored.
        new h4(config, activity).a().a(new w3.a() {
            @Override
            public void a(Object value) {
                n1 event = (n1) value;
                if (event instanceof u0) {
                    handleEvent(SurveyController.this, (u0) event);
                }
            }
        });
        session = h1.b(config);

        ViewGroup container = config.getContainer();
        v view;
        // A non-null container from the config gives CUSTOM_LAYOUT bound weakly to that container;
        // otherwise ACTIVITY bound weakly to the activity.
        if (container != null) {
            // Both modes build the view from whatever p.b and p.c hold at this moment.
            view = new v(p.b, p.c);
            view.c = new WeakReference<>(container);
            view.d = v.a.CUSTOM_LAYOUT;
        } else {
            view = new v(p.b, p.c);
            view.b_3 = new WeakReference<>(activity);
            view.d = v.a.ACTIVITY;
        }
        surveyView = view;
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Clears the session reference and calls o() on m1.e.a(). launch follows this call by
     * replacing the view, the activity reference and the session.
     */
    public static final void release(SurveyController controller) {
        controller.session = null;
        m1.e.a().o();
    }

    public static final SurveyController getInstance() {
        return instance;
    }

    public static final s3 getSession(SurveyController controller) {
        return controller.session;
    }

    public static final v getSurveyView(SurveyController controller) {
        return controller.surveyView;
    }

    /**
     * Null events return at once. Only the first branch whose kind matches runs. Each branch posts
     * a new task, built from the activity and controller, through runOnUiThread, so the work runs
     * on the UI thread whichever thread delivers the event. If the activity has been collected, or
     * the kind matches no branch, the event is dropped without notice.
     */
    public static final void handleEvent(SurveyController controller, u0 event) {
        if (event == null) {
            return;
        }

        if (event instanceof u0.c_2) {
            SurveyParams customParams = ((u0.c_2) event).a;
            // Copies the event's params into a fresh SurveyParams, passing null for every field
            // when the event carries none, so x always receives a non-null params object.
            SurveyParams params = new SurveyParams(
                    customParams != null ? customParams.d() : null,
                    customParams != null ? customParams.f() : null,
                    customParams != null ? customParams.g() : null,
                    customParams != null ? customParams.e() : null,
                    customParams != null ? customParams.b() : null,
                    customParams != null ? customParams.c() : null,
                    customParams != null ? customParams.a() : null
            );
            Activity activity = controller.activityRef.get();
            if (activity != null) {
                activity.runOnUiThread(new x(activity, controller, params));
            }
        } else if (event instanceof u0.e_2) {
            SurveyParams customParams = ((u0.e_2) event).a;
            Activity activity = controller.activityRef.get();
            if (activity != null) {
                // Unlike the c_2 branch, the carried params go to j0 unchanged and may be null.
                activity.runOnUiThread(new j0(activity, controller, customParams));
            }
        } else if (Intrinsics.areEqual(event, u0.d_2.a)) {
            Activity activity = controller.activityRef.get();
            if (activity != null) {
                activity.runOnUiThread(new d0(activity, controller));
            }
        } else if (Intrinsics.areEqual(event, u0.f_2.a)) {
            Activity activity = controller.activityRef.get();
            if (activity != null) {
                activity.runOnUiThread(new p0(activity, controller));
            }
        } else if (Intrinsics.areEqual(event, u0.g_2.a)) {
            Activity activity = controller.activityRef.get();
            if (activity != null) {
                activity.runOnUiThread(new v0(activity, controller));
            }
        } else if (Intrinsics.areEqual(event, u0.b.a)) {
            Activity activity = controller.activityRef.get();
            if (activity != null) {
                activity.runOnUiThread(new r(activity, controller));
            }
        } else if (Intrinsics.areEqual(event, u0.a.a)) {
            Activity activity = controller.activityRef.get();
            if (activity != null) {
                activity.runOnUiThread(new l(activity, controller));
            }
        }
    }

    public static final void setActivityRef(SurveyController controller, WeakReference activityRef) {
        controller.activityRef = activityRef;
    }

    public static final void setInstance(SurveyController controller) {
        instance = controller;
    }

    public static final void setSession(SurveyController controller, s3 session) {
        controller.session = session;
    }

    public static final void setSurveyView(SurveyController controller, v surveyView) {
        controller.surveyView = surveyView;
    }

    public static final void onResume(SurveyController controller) {
        m1.e.a().h();
    }

    public static final void applyInternalConfig(SurveyController controller, o4 surveyInternalConfig) {
        // Stores the config in the static fields y.a_4 and m1.b first, so both are set before
        // y.c.a().b receives its p and q fields and before m1.e.a().v receives the whole config.
        y tracker = y.c;
        y.a_4 = surveyInternalConfig;
        tracker.a().b(surveyInternalConfig.p, surveyInternalConfig.q);
        m1 manager = m1.e;
        m1.b = surveyInternalConfig;
        manager.a().v(surveyInternalConfig);
    }

    public static final void launch(@NotNull Activity activity, @NotNull SurveyConfig surveyConfig) {
        launcher.launch(activity, surveyConfig);
    }

    public static final class Launcher {

        public final void launch(
                @NotNull Activity activity,
                @NotNull SurveyConfig surveyConfig
        ) {

            // First call: the constructor does the full setup, including the event subscription.
            if (getInstance() == null) {
                instance = new SurveyController(surveyConfig, activity);
            } else {
                // Later calls reuse the existing controller, so the subscription made by its
                // constructor stays in place. Only the session, view, activity, internal config
                // and the statics p.a and p.b are replaced.
                SurveyController instance = SurveyController.instance;
                if (instance != null) {
                    release(instance);
                    v view = instance.surveyView;
                    // Removes the old view's listener e from the events' b collection and calls
                    // h.c with f before that view is discarded.
                    w3 events = view.g.e();
                    w3.a listener = view.e;
                    events.b.remove(listener);
                    view.h.c(view.f);
                    d4 registry = d4.b;
                    // Creates the shared d4 registry on first use, then calls a() on its a field.
                    if (registry == null) {
                        registry = new d4(d4.c);
                        d4.b = registry;
                    }
                    registry.a.a();
                    instance.activityRef = new WeakReference<>(activity);
                    // The second argument is true only when FLAG_DEBUGGABLE is clear in the app's
                    // flags, so a debuggable build passes false.
                    applyInternalConfig(instance, o.c(surveyConfig, (ApplicationInfo.FLAG_DEBUGGABLE & activity.getApplicationInfo().flags) == 0));
                    // Built directly from the config's getters, whereas the constructor obtains
                    // its session from h1.b.
                    instance.session = new s3(surveyConfig.getSurveyOptions(), surveyConfig.getAnalytics(),
                            surveyConfig.getAdvancedOptions(), surveyConfig.getPageFilter(),
                            surveyConfig.getUserAttributes(), surveyConfig.getEventListener(),
                            surveyConfig.getLogger());
                    ViewGroup container = surveyConfig.getContainer();
                    v newView;
                    if (container != null) {
                        // This view is built before p.a and p.b are reassigned below, so it gets
                        // the previous p.b.
                        newView = new v(p.b, p.c);
                        newView.c = new WeakReference<>(container);
                        newView.d = v.a.CUSTOM_LAYOUT;
                    } else {
                        newView = new v(p.b, p.c);
                        newView.b_3 = new WeakReference<>(activity);
                        newView.d = v.a.ACTIVITY;
                    }
                    instance.surveyView = newView;
                    l1 platformInfo = new l1(surveyConfig.getPlatform(), surveyConfig.getThemeId());
                    b1 manager = m1.e.a();
                    p.a = platformInfo;
                    p.b = manager;
                }
            }

            // Read again from the static field, so onResume runs on the controller whichever path
            // ran above.
            SurveyController instance = SurveyController.instance;
            if (instance != null) {
                onResume(instance);
            }
        }
    }
}
