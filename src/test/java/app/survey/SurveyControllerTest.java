/*
 * Robolectric tests for SurveyController's single static instance and its event handling. The
 * first test launches with a container set by reflection into the config's private field, then
 * relaunches with a plain config. It expects the same controller to move to the second activity,
 * start a new session, and swap which view is registered. The second test sends events through
 * handleEvent and checks which task class each one leaves in the view. reset clears the instance
 * so each test starts without a controller.
 */
package app.survey;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.FrameLayout;

import app.survey.callback.SurveyParams;
import app.survey.config.SurveyConfig;

import com.pollfish.internal.*;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SurveyControllerTest {

    @After
    public void reset() {
        SurveyController.instance = null;
    }

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static SurveyConfig config() {
        return new e.j.b.a.a_2("key").f(false).b(e.j.b.c_2.MIDDLE_RIGHT).e(false).a();
    }

    @Test
    public void launchCreatesOneControllerAndReusesItOnRelaunch() throws Exception {
        Activity first = activity();
        FrameLayout container = new FrameLayout(first);
        SurveyConfig inContainer = config();
        // A container in the config should put the view into the CUSTOM_LAYOUT mode asserted
        // below.
        Field field = SurveyConfig.class.getDeclaredField("container");
        field.setAccessible(true);
        field.set(inContainer, container);
        e.j.a.l(first, inContainer);
        SurveyController controller = SurveyController.instance;
        v oldView = controller.surveyView;
        s3 oldSession = controller.session;
        assertEquals(v.a.CUSTOM_LAYOUT, oldView.d);
        assertSame(container, oldView.c.get());
        assertSame(first, controller.activityRef.get());
        assertNotNull(oldSession);

        Activity second = activity();
        e.j.a.l(second, config());
        assertSame(controller, SurveyController.instance);
        assertSame(second, controller.activityRef.get());
        // Relaunching keeps the controller but must replace the session and switch the view to
        // ACTIVITY mode for the second activity.
        assertNotSame(oldSession, controller.session);
        assertNotNull(controller.session);
        assertEquals(v.a.ACTIVITY, controller.surveyView.d);
        assertSame(second, controller.surveyView.b_3.get());
        assertFalse(oldView.g.e().b.contains(oldView.e));
        assertTrue(oldView.g.e().b.contains(controller.surveyView.e));
    }

    @Test
    public void handleEventRunsTheMatchingTask() {
        e.j.a.l(activity(), config());
        SurveyController controller = SurveyController.instance;
        // The arguments go in as d,f,g,e,b,c,a and must read back as abcdefg through accessors a
        // to g, so the shown task holds a copy rather than params itself.
        SurveyParams params = new SurveyParams("d", "f", "g", "e", "b", "c", "a");
        SurveyController.handleEvent(controller, new u0.c_2(params));
        x shown = (x) controller.surveyView.j;
        assertNotSame(params, shown.c);
        assertEquals("abcdefg", shown.c.a() + shown.c.b() + shown.c.c() + shown.c.d() + shown.c.e()
                + shown.c.f() + shown.c.g());
        // A null params must still yield a task, whose a() returns null.
        SurveyController.handleEvent(controller, new u0.c_2(null));
        assertNull(((x) controller.surveyView.j).c.a());
        SurveyController.handleEvent(controller, new u0.e_2(params));
        assertSame(params, ((j0) controller.surveyView.j).c);
        // Each event must leave its paired task class, at the same array index, in the view.
        u0[] events = {u0.d_2.a, u0.f_2.a, u0.g_2.a, u0.b.a, u0.a.a};
        Class<?>[] tasks = {d0.class, p0.class, v0.class, r.class, l.class};
        for (int i = 0; i < events.length; i++) {
            SurveyController.handleEvent(controller, events[i]);
            assertEquals(tasks[i], controller.surveyView.j.getClass());
        }

        // After a null event and an emptied activity reference, a further d_2 event must leave the
        // last task, l, in place rather than switch to d0.
        SurveyController.handleEvent(controller, null);
        SurveyController.setActivityRef(controller, new WeakReference<>(null));
        SurveyController.handleEvent(controller, u0.d_2.a);
        assertEquals(l.class, controller.surveyView.j.getClass());
    }
}
