/*
 * Checks SurveyConfig.Builder. A build with only a key gets the defaults asserted first, and the
 * prompt flag stays null until it is set, after which it comes back as a boxed Boolean. Setters
 * carry their values through, and an empty or null key must make building throw
 * IllegalArgumentException.
 */
package app.survey.config;

import static org.junit.Assert.*;

import app.survey.callback.PageFilter;
import app.survey.callback.UserAttributes;

import org.junit.Test;

public class SurveyConfigTest {

    @Test
    public void builderKeepsDefaultsTakesSettersAndRejectsEmptyKey() {
        SurveyConfig plain = new SurveyConfig.Builder("key").build();
        assertEquals("key", plain.getApiKey());
        assertEquals(Platform.NATIVE, plain.getPlatform());
        assertEquals(8, plain.getThemeId());
        assertEquals(-1, plain.getTimeout());
        assertNull(plain.getShowPrompt());
        assertFalse(plain.isTestMode());
        assertNull(plain.getContainer());
        assertNull(plain.getUserAttributes());

        UserAttributes attributes = new UserAttributes() { };
        PageFilter filter = new PageFilter() { };
        SurveyConfig set = new SurveyConfig.Builder("key").setShowPrompt(false).setTestMode(true)
                .setUserAttributes(attributes).setPageFilter(filter).build();
        assertEquals(Boolean.FALSE, set.getShowPrompt());
        assertTrue(set.isTestMode());
        assertSame(attributes, set.getUserAttributes());
        assertSame(filter, set.getPageFilter());

        // Reaching fail means neither the constructor nor build rejected the key.
        for (String key : new String[]{"", null}) {
            try {
                new SurveyConfig.Builder(key).build();
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
