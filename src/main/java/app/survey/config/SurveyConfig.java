/*
 * Immutable set of survey settings, created only through the nested Builder. The Builder holds
 * mutable defaults, checks the API key in build and passes every value by position to a private
 * constructor. Nullable fields stay null unless a setter filled them, and primitive fields fall
 * back to the Builder's defaults. SurveyController reads the config when launching: it chooses the
 * view mode from getContainer and builds its session from the callback getters.
 */
package app.survey.config;

import android.view.ViewGroup;

import app.survey.callback.AdvancedOptions;
import app.survey.callback.Analytics;
import app.survey.callback.EventListener;
import app.survey.callback.Logger;
import app.survey.callback.PageFilter;
import app.survey.callback.SurveyOptions;
import app.survey.callback.UserAttributes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SurveyConfig {
    @NotNull
    private final String apiKey;
    @NotNull
    private final Platform platform;
    private final int themeId;
    @Nullable
    private final String userId;
    /**
     * Boxed so it can be null, meaning setShowPrompt was never called, as distinct from an
     * explicit true or false.
     */
    @Nullable
    private final Boolean showPrompt;
    private final boolean autoClose;
    @Nullable
    private final String userName;
    private final boolean testMode;
    private final int timeout;
    @Nullable
    private final ViewGroup container;
    @Nullable
    private final Targeting targeting;
    @Nullable
    private final UserInfo userInfo;
    @Nullable
    private final Callbacks callbacks;
    @Nullable
    private final Analytics analytics;
    @Nullable
    private final SurveyOptions surveyOptions;
    @Nullable
    private final UserAttributes userAttributes;
    @Nullable
    private final PageFilter pageFilter;
    @Nullable
    private final EventListener eventListener;
    @Nullable
    private final AdvancedOptions advancedOptions;
    @Nullable
    private final Logger logger;
    @Nullable
    private final String tag;

    /**
     * Parameter order differs from field declaration order: userName comes before container,
     * showPrompt after container, and timeout after userInfo. build passes arguments by position,
     * so any reordering here must be mirrored there. Swapping same-typed parameters such as
     * userId, userName or tag would compile without error.
     */
    private SurveyConfig(
            String apiKey,
            Platform platform,
            int themeId,
            String userId,
            String userName,
            ViewGroup container,
            Boolean showPrompt,
            UserInfo userInfo,
            int timeout,
            boolean testMode,
            boolean autoClose,
            Targeting targeting,
            String tag,
            Callbacks callbacks,
            UserAttributes userAttributes,
            EventListener eventListener,
            SurveyOptions surveyOptions,
            Analytics analytics,
            PageFilter pageFilter,
            AdvancedOptions advancedOptions,
            Logger logger
    ) {
        this.apiKey = apiKey;
        this.platform = platform;
        this.themeId = themeId;
        this.userId = userId;
        this.userName = userName;
        this.container = container;
        this.showPrompt = showPrompt;
        this.userInfo = userInfo;
        this.timeout = timeout;
        this.testMode = testMode;
        this.autoClose = autoClose;
        this.targeting = targeting;
        this.tag = tag;
        this.callbacks = callbacks;
        this.userAttributes = userAttributes;
        this.eventListener = eventListener;
        this.surveyOptions = surveyOptions;
        this.analytics = analytics;
        this.pageFilter = pageFilter;
        this.advancedOptions = advancedOptions;
        this.logger = logger;
    }

    @NotNull
    public final String getApiKey() {
        return apiKey;
    }

    @Nullable
    public final String getUserName() {
        return userName;
    }

    public final int getThemeId() {
        return themeId;
    }

    @NotNull
    public final Platform getPlatform() {
        return platform;
    }

    public final boolean isAutoClose() {
        return autoClose;
    }

    @Nullable
    public final Callbacks getCallbacks() {
        return callbacks;
    }

    @Nullable
    public final Analytics getAnalytics() {
        return analytics;
    }

    @Nullable
    public final SurveyOptions getSurveyOptions() {
        return surveyOptions;
    }

    @Nullable
    public final AdvancedOptions getAdvancedOptions() {
        return advancedOptions;
    }

    @Nullable
    public final UserAttributes getUserAttributes() {
        return userAttributes;
    }

    @Nullable
    public final PageFilter getPageFilter() {
        return pageFilter;
    }

    @Nullable
    public final EventListener getEventListener() {
        return eventListener;
    }

    @Nullable
    public final Logger getLogger() {
        return logger;
    }

    @Nullable
    public final Boolean getShowPrompt() {
        return showPrompt;
    }

    @Nullable
    public final String getUserId() {
        return userId;
    }

    @Nullable
    public final Targeting getTargeting() {
        return targeting;
    }

    public final boolean isTestMode() {
        return testMode;
    }

    @Nullable
    public final String getTag() {
        return tag;
    }

    public final int getTimeout() {
        return timeout;
    }

    /**
     * A non-null container makes SurveyController place the survey view in it (CUSTOM_LAYOUT);
     * null makes it use the activity.
     */
    @Nullable
    public final ViewGroup getContainer() {
        return container;
    }

    @Nullable
    public final UserInfo getUserInfo() {
        return userInfo;
    }

    public static final class Builder {
        private final String apiKey;
        /**
         * Taken from com.pollfish.internal.f_2.b.a() once, when the Builder is created, and
         * replaced only by setPlatform.
         */
        private Platform platform = com.pollfish.internal.f_2.b.a();
        private ViewGroup container;
        private UserInfo userInfo;
        private Callbacks callbacks;
        private Analytics analytics;
        private SurveyOptions surveyOptions;
        private AdvancedOptions advancedOptions;
        private UserAttributes userAttributes;
        private PageFilter pageFilter;
        /**
         * These defaults are what build passes when no setter changed them. Only platform,
         * userAttributes, pageFilter, showPrompt and testMode have setters, so timeout stays -1,
         * themeId 8, autoClose false, and the other references null.
         */
        private int timeout = -1;
        private EventListener eventListener;
        private Logger logger;
        private Boolean showPrompt;
        private String userId;
        private String userName;
        private int themeId = 8;
        private Targeting targeting;
        private String tag;
        private boolean testMode;
        private boolean autoClose;

        /**
         * The key is only stored here; null or empty keys are rejected later by build, not by the
         * constructor.
         */
        public Builder(@NotNull String apiKey) {
            this.apiKey = apiKey;
        }

        /**
         * Each setter overwrites its field and returns this builder, so calls can be chained and
         * the last call for a field wins.
         */
        @NotNull
        public final Builder setPlatform(@NotNull Platform platform) {
            this.platform = platform;
            return this;
        }

        @NotNull
        public final Builder setUserAttributes(@NotNull UserAttributes userAttributes) {
            this.userAttributes = userAttributes;
            return this;
        }

        @NotNull
        public final Builder setPageFilter(@NotNull PageFilter pageFilter) {
            this.pageFilter = pageFilter;
            return this;
        }

        /**
         * The primitive argument is boxed, so after this call showPrompt is no longer null.
         */
        @NotNull
        public final Builder setShowPrompt(boolean shouldShowPrompt) {
            this.showPrompt = shouldShowPrompt;
            return this;
        }

        @NotNull
        public final Builder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        @NotNull
        public final SurveyConfig build() {
            // Rejects null and zero-length keys with IllegalArgumentException. A key of only
            // spaces, such as " ", has length 1 and passes.
            if (apiKey == null || apiKey.isEmpty()) {
                throw new IllegalArgumentException("`API KEY should not be empty`");
            }
            // Each call creates a new config from the builder's current values, so the builder can
            // be reused and later setter calls do not change configs already built.
            return new SurveyConfig(
                    apiKey,
                    platform,
                    themeId,
                    userId,
                    userName,
                    container,
                    showPrompt,
                    userInfo,
                    timeout,
                    testMode,
                    autoClose,
                    targeting,
                    tag,
                    callbacks,
                    userAttributes,
                    eventListener,
                    surveyOptions,
                    analytics,
                    pageFilter,
                    advancedOptions,
                    logger
            );
        }
    }
}
