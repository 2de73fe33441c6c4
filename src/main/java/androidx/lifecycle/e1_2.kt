/*
 * Packs several unrelated roles into one class, and the constructor that runs picks the role. Each
 * constructor writes a role number into a and fills the untyped fields b, c, d, f and g, and each
 * method casts those fields back to the types its own role needs. Role 0 acts as a Lazy that
 * builds and caches a view model. Role 1 turns consent settings into layer view data in m, role 5
 * builds a deep-link PendingIntent through p, q, j and f, and role 7 supplies the generators that
 * the h0_2 overrides read. Calling a method on an instance built for another role hits a
 * wrong-type or null cast and throws.
 */
package androidx.lifecycle

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View

import com.usercentrics.sdk.UsercentricsAnalyticsEventType
import com.usercentrics.sdk.models.common.UsercentricsVariant
import com.usercentrics.sdk.models.settings.PredefinedUIButtonType
import com.usercentrics.sdk.models.settings.PredefinedUILinkType
import com.usercentrics.sdk.v2.settings.data.FirstLayerCloseOption
import com.usercentrics.sdk.v2.settings.data.SecondLayerTrigger
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization

import dk.zenmero.BoldApplication

import acm.AdditionalConsentModeService
import ccpa.CcpaInstance
import clause.ClauseGenerator
import compat.ParentIntents
import core.CoreInstance
import dispatcher.Dispatcher
import extras.CreationArgs
import fonts.FontKey
import generator.SqlGenerator
import generator.StatementGenerator
import legacy.SettingsLegacy
import logger.UsercentricsLogger
import logging.AnimationLogger
import mapper.FirstLayerMapper
import mapper.SecondLayerMapper
import model.ButtonThemes
import model.CategoriesContent
import model.ControllerIdViewData
import model.FirstLayerHeader
import model.FirstLayerViewData
import model.FooterButton
import model.FooterViewData
import model.GeneralLabels
import model.LanguageOption
import model.LanguageSelector
import model.LayerSettings
import model.LayerViewData
import model.LinkViewData
import model.ServiceCard
import model.ServiceDetails
import model.ServiceDetailsContent
import model.ServiceSection
import model.ServiceToggle
import model.ServicesContent
import model.TabViewData
import navigation.DeepLinkTarget
import androidx.navigation.NavDestination as Destination
import androidx.navigation.NavGraph as DestinationGraph
import orchestrator.SettingsOrchestrator
import platform.BasicPlatform
import platform.LegacyPlatform
import platform.RestrictedPlatform
import platform.UpsertPlatform
import provider.SourceProvider
import provider.ValueProvider
import settings.SettingsService
import tcf.TcfInstance
import theme.ThemeData
import trackers.NetworkTracker
import trackers.StateTracker
import translation.TranslationService
import util.StringUtils
import work.TaskExecutor

/**
 * Holder whose role depends on [a]; each constructor fills the fields for one role.
 */
class e1_2 : Lazy<Any?>, io.requery.sql.h0_2 {
    /**
     * Role number written by each constructor: 0 lazy view model, 1 layer view data, 2 callback
     * holder, 3 providers, 4 settings orchestration, 5 deep links, 6 trackers, 7 generators. Only
     * toString reads it.
     */
    @JvmField
    val a: Int

    /**
     * First payload slot. It holds the view model class in role 0, the settings in role 1 and the
     * application context in role 5.
     */
    @JvmField
    val b: Any?

    @JvmField
    val c: Any?

    @JvmField
    var d: Any? = null

    /**
     * Holds the first-layer mapper in role 1, the factory producer in role 0 and the destination
     * list in role 5. The list object is never replaced; p only clears and refills it.
     */
    @JvmField
    val f: Any?

    @JvmField
    var g: Any? = null

    /**
     * Role 1: builds both layer mappers up front so that m can read them back from f and g.
     * holder.c must be a GeneralLabels, or the cast throws during construction.
     */
    constructor(
        settings: UsercentricsSettings,
        theme: ThemeData?,
        holder: androidx.appcompat.app.x0_2,
        translations: LegalBasisLocalization,
        controllerId: String,
        categories: List<*>,
        services: List<*>
    ) {
        a = 1
        b = settings
        c = theme
        d = holder
        f = FirstLayerMapper(settings, theme, holder)
        g = SecondLayerMapper(settings, translations, theme, controllerId, categories, services, holder.c as GeneralLabels)
    }

    /**
     * Role 3: stores the source provider and the four value providers in the order b, c, d, f, g
     * without any checks, so any of them may be null.
     */
    constructor(
        sourceProvider: SourceProvider?,
        firstProvider: ValueProvider?,
        secondProvider: ValueProvider?,
        thirdProvider: ValueProvider?,
        fourthProvider: ValueProvider?
    ) {
        a = 3
        b = sourceProvider
        c = firstProvider
        d = secondProvider
        f = thirdProvider
        g = fourthProvider
    }

    /**
     * Role 4: keeps core, variant, controller id and logger in b through f. The remaining services
     * and the dispatcher go into a SettingsOrchestrator in g, and the same variant is also passed
     * into it.
     */
    constructor(
        core: CoreInstance?,
        variant: UsercentricsVariant?,
        controllerId: String,
        logger: UsercentricsLogger,
        settingsService: SettingsService,
        translationService: TranslationService,
        ccpaInstance: CcpaInstance,
        settingsLegacy: SettingsLegacy,
        tcfInstance: TcfInstance,
        additionalConsentModeService: AdditionalConsentModeService,
        dispatcher: Dispatcher
    ) {
        a = 4
        b = core
        c = variant
        d = controllerId
        f = logger
        g = SettingsOrchestrator(
            settingsService,
            settingsLegacy,
            translationService,
            tcfInstance,
            ccpaInstance,
            additionalConsentModeService,
            variant,
            dispatcher
        )
    }

    /**
     * Role 6: every tracker is built on the application context rather than the given one, with
     * StateTracker taking the integer arguments 0, 1 and 2. The given context itself is kept in b.
     */
    constructor(context: Context, taskExecutor: TaskExecutor) {
        a = 6
        val batteryChargingTracker = StateTracker(context.applicationContext, taskExecutor, 0)
        val batteryNotLowTracker = StateTracker(context.applicationContext, taskExecutor, 1)
        val networkTracker = NetworkTracker(context.applicationContext, taskExecutor)
        val storageNotLowTracker = StateTracker(context.applicationContext, taskExecutor, 2)
        b = context
        c = batteryChargingTracker
        d = batteryNotLowTracker
        f = networkTracker
        g = storageNotLowTracker
    }

    /**
     * Role 2: f gets the view's assets only when the callback is a View. Otherwise a warning is
     * logged and f stays null, so any reader of f must handle null.
     */
    constructor(callback: Drawable.Callback?) {
        a = 2
        b = FontKey()
        c = HashMap<Any?, Any?>()
        d = HashMap<Any?, Any?>()
        g = ".ttf"
        if (callback !is View) {
            AnimationLogger.warning("LottieDrawable must be inside of a view for images to work.")
            f = null
        } else {
            f = callback.context.assets
        }
    }

    /**
     * Role 0: the producers are stored but not called; they run only on the first read of value.
     * The factory producer goes into f and the extras producer into d, which is the layout value
     * expects.
     */
    constructor(
        viewModelClass: kotlin.jvm.internal.d_2,
        storeProducer: () -> j1_2,
        factoryProducer: () -> g1_2,
        extrasProducer: () -> CreationArgs
    ) {
        a = 0
        b = viewModelClass
        c = storeProducer
        f = factoryProducer
        d = extrasProducer
    }

    /**
     * Role 7: fills the slots that c(), d(), e(), n() and l() cast back, so those methods work
     * only on an instance built by this constructor.
     */
    constructor() {
        a = 7
        b = io.reactivex.rxjava3.internal.functions.a_2(14)
        c = StatementGenerator(7)
        d = io.reactivex.rxjava3.internal.functions.a_2(18)
        f = ClauseGenerator(13)
        g = ClauseGenerator(8)
    }

    /**
     * Role 5: d, the navigation graph, starts null and must be assigned before f() or j runs.
     */
    constructor(context: BoldApplication) {
        a = 5
        b = context
        // Walks the context chain looking for the hosting activity.
        val activity = generateSequence<Context>(context) { (it as? ContextWrapper)?.baseContext }
            .filter { it is Activity }
            .firstOrNull() as Activity?
        val intent: Intent = if (activity != null) {
            // When the wrapper chain contains an activity, the deep link targets that activity
            // class explicitly.
            Intent(context, activity.javaClass)
        } else {
            // Otherwise the package launch intent is used, or a bare Intent if there is none. f()
            // later tries resolveActivity for an intent that has no component.
            context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
        }
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(268468224)
        c = intent
        // Starts empty, and f() throws until p or other code adds a target.
        f = ArrayList<DeepLinkTarget>()
    }

    companion object {
        /**
         * Replaces all queued targets with the single given id, so repeated calls keep only the
         * last one. If a graph is already in d, q checks the id at once and throws when it is
         * missing; otherwise the check waits until f().
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun p(builder: e1_2, destinationId: Int) {
            val destinations = builder.f as ArrayList<DeepLinkTarget>
            destinations.clear()
            destinations.add(DeepLinkTarget(destinationId))
            if ((builder.d as DestinationGraph?) != null) {
                builder.q()
            }
        }
    }

    /**
     * Answers with a type test on this instance rather than on any field: true unless it is a
     * RestrictedPlatform.
     */
    override fun a(): Boolean {
        return (this as Any) !is RestrictedPlatform
    }

    /**
     * Type test on this instance: true unless it is a LegacyPlatform.
     */
    override fun b(): Boolean {
        return (this as Any) !is LegacyPlatform
    }

    /**
     * Role 7 only. It returns the value built from a_2(14); other roles throw on the cast.
     */
    override fun c(): io.requery.sql.z_2 {
        return b as io.reactivex.rxjava3.internal.functions.a_2
    }

    /**
     * Role 7 only: the StatementGenerator stored in c, returned as a SqlGenerator.
     */
    override fun d(): SqlGenerator {
        return c as StatementGenerator
    }

    /**
     * Role 7 only: the value built from a_2(18), held in d.
     */
    override fun e(): io.requery.sql.a1_2 {
        return d as io.reactivex.rxjava3.internal.functions.a_2
    }

    /**
     * Role 5: builds a PendingIntent that opens the queued destinations on a new task stack. The
     * request code hashes the extras in g (a Bundle, which may be null) and then the destination
     * ids, so different target sets usually get distinct PendingIntents.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun f(): PendingIntent {
        val extras = g as Bundle?
        var requestCode: Int
        if (extras != null) {
            requestCode = 0
            for (key in extras.keySet()) {
                val value = extras.get(key)
                // Values are folded in keySet order, and a null value adds 0. Example: two values
                // with hashes 2 and 5 give 0*31+2=2, then 2*31+5=67.
                requestCode = requestCode * 31 + (value?.hashCode() ?: 0)
            }
        } else {
            requestCode = 0
        }
        val destinations = f as ArrayList<DeepLinkTarget>
        for (target in destinations) {
            // Continues the same hash. With no extras, one target with id 7 gives 7; targets 7
            // then 9 give 7*31+9=226.
            requestCode = requestCode * 31 + target.destinationId
        }
        // Both checks run before any lookup, so a missing graph or an empty list fails here rather
        // than inside j.
        if ((d as DestinationGraph?) == null) {
            throw IllegalStateException("You must call setGraph() before constructing the deep link")
        }
        if (destinations.isEmpty()) {
            throw IllegalStateException("You must call setDestination() or addDestination() before constructing the deep link")
        }
        val deepLinkIds = ArrayList<Int>()
        val deepLinkArgs = ArrayList<Bundle?>()
        // previous is passed to buildDeepLinkIds, so each destination's ids are computed relative
        // to the destination before it.
        var previous: Destination? = null
        val context = b as BoldApplication
        for (target in destinations) {
            val destinationId = target.destinationId
            // j searches the whole graph; an id it cannot find throws, and the message has the
            // graph's text appended.
            val destination = j(destinationId)
            if (destination == null) {
                val displayName = com.bumptech.glide.d_2.o(destinationId, context)
                throw IllegalArgumentException(
                    com.google.android.gms.internal.ads.a_2.y(
                        "Navigation destination ",
                        displayName,
                        " cannot be found in the navigation graph "
                    ).append(d as DestinationGraph?).toString()
                )
            }
            for (id in destination.buildDeepLinkIds(previous)) {
                deepLinkIds.add(id)
                // One null argument slot per id keeps deepLinkArgs exactly as long as deepLinkIds.
                deepLinkArgs.add(null)
            }
            previous = destination
        }
        val ids = deepLinkIds.toIntArray()
        // The stored intent in c is changed in place, so each call to f() overwrites the extras
        // left by the previous call.
        val intent = c as Intent
        intent.putExtra("android-support-nav:controller:deepLinkIds", ids)
        intent.putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", deepLinkArgs)
        val intents = ArrayList<Intent?>()
        // The launched intent is a copy, while c itself is attached to every stack entry below.
        val launchIntent = Intent(intent)
        var component = launchIntent.component
        if (component == null) {
            // Without an explicit component, the package manager resolves one. If that also yields
            // null, no parents are added and the stack holds only the launch intent.
            component = launchIntent.resolveActivity(context.packageManager)
        }
        if (component != null) {
            // insertAt never changes, so each parent goes in front of the previous one. For C
            // whose parent is B, and B whose parent is A, the list becomes B, then A, B, and
            // finally A, B, C.
            val insertAt = intents.size
            try {
                var parent = ParentIntents.parentActivityIntent(context, component)
                while (parent != null) {
                    intents.add(insertAt, parent)
                    parent = ParentIntents.parentActivityIntent(context, parent.component)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // A component the package manager cannot find is logged and rethrown as
                // IllegalArgumentException.
                Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata")
                throw IllegalArgumentException(e)
            }
        }
        intents.add(launchIntent)
        val size = intents.size
        for (i in 0 until size) {
            // Every entry in the stack, parents included, carries the full deep-link intent.
            intents[i]?.putExtra("android-support-nav:controller:deepLinkIntent", intent)
        }
        if (intents.isEmpty()) {
            throw IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent")
        }
        val intentArray = intents.toTypedArray()
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK | FLAG_ACTIVITY_TASK_ON_HOME
        intentArray[0] = Intent(intentArray[0]).addFlags(268484608)
        // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
        val pendingIntent = PendingIntent.getActivities(context, requestCode, intentArray, 201326592, null)
        // !! turns a null result into an exception instead of returning null.
        return pendingIntent!!
    }

    override fun g(mapping: io.requery.sql.b0_2) {}

    /**
     * Role 0 Lazy value: on the first read it calls the store, factory and extras producers once
     * and asks the provider built from them for the instance. The instance is cached in g, and
     * later reads return the cache without calling the producers again.
     */
    @Suppress("UNCHECKED_CAST")
    override val value: Any?
        get() {
            var viewModel = g as d1_2?
            if (viewModel == null) {
                val store = (c as () -> j1_2).invoke()
                val factory = (f as () -> g1_2).invoke()
                val extras = (d as () -> CreationArgs).invoke()
                val provider = androidx.appcompat.app.x0_2(store, factory, extras)
                val modelClass = b as kotlin.jvm.internal.d_2
                // A null from e() throws before the provider is asked for anything.
                val className = modelClass.e()
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key depends only on the fixed prefix and the class name.
                viewModel = provider.k("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, modelClass) as d1_2
                g = viewModel
            }
            return viewModel
        }

    /**
     * True whenever g is non-null. In role 0 that means value has produced an instance; in other
     * roles g may already hold another object.
     */
    override fun isInitialized(): Boolean = g != null

    override fun h(): Boolean {
        // Type test on this instance: true only if it is an UpsertPlatform.
        return (this as Any) is UpsertPlatform
    }

    override fun i(): Boolean {
        // Type test on this instance: true unless it is a RestrictedPlatform, the same test as
        // a().
        return (this as Any) !is RestrictedPlatform
    }

    /**
     * Breadth-first search from the graph root: the root is checked first, then children in
     * iteration order, with nested graphs expanded after their siblings. For root 1 with children
     * 2 and subgraph 3 holding 4, the visit order is 1, 2, 3, 4. It returns the first match or
     * null, and throws if d is null.
     */
    fun j(destinationId: Int): Destination? {
        val queue = ArrayDeque<Destination>()
        val graph = d as DestinationGraph?
        queue.addLast(graph!!)
        while (!queue.isEmpty()) {
            val destination = queue.removeFirst()
            if (destination.id == destinationId) {
                return destination
            }
            if (destination is DestinationGraph) {
                val iterator = destination.iterator()
                while (iterator.hasNext()) {
                    queue.addLast(iterator.next() as Destination)
                }
            }
        }
        return null
    }

    /**
     * Type test on this instance: true unless it is a BasicPlatform.
     */
    override fun k(): Boolean {
        return (this as Any) !is BasicPlatform
    }

    /**
     * Role 7 only: the ClauseGenerator built with 8, held in g.
     */
    override fun l(): SqlGenerator {
        return g as ClauseGenerator
    }

    /**
     * Role 1: builds first- and second-layer view data from the settings in b, the holder in d and
     * the mappers in f and g, then wraps them with the theme from c. The holder's b, c and d must
     * be the localization, GeneralLabels and LayerSettings, or the casts throw.
     */
    fun m(): LayerViewData {
        val holder = d as androidx.appcompat.app.x0_2
        val localization = holder.b as com.bumptech.glide.load.engine.n_2
        val settingsLabel = (b as UsercentricsSettings).a.c
        val primaryText = localization.f as String
        val secondaryText = localization.d as String
        val tertiaryText = localization.e as String
        val texts = io.reactivex.rxjava3.internal.functions.a_2(tertiaryText, primaryText, secondaryText, settingsLabel)
        val generalLabels = holder.c as GeneralLabels
        val layerSettings = holder.d as LayerSettings
        val taskExecutor = TaskExecutor(localization, generalLabels, texts, layerSettings)

        // First layer
        val firstLayerMapper = f as FirstLayerMapper
        val settings = firstLayerMapper.settings
        val firstLayer = settings.v
        // With no first-layer config, the default mobile variant is used.
        val variant = firstLayer?.e ?: FirstLayerViewData.defaultMobileVariant
        // The title is included only when settings.k is true.
        val firstLayerTitle = if (settings.k) settings.i else null
        // A close-link label exists only for the LINK close option.
        val closeLink = if (firstLayer?.d == FirstLayerCloseOption.LINK) {
            (firstLayerMapper.localizationHolder.b as com.bumptech.glide.load.engine.n_2).g as String
        } else {
            null
        }
        // A missing short description becomes an empty string, not null.
        val shortDescription = settings.h ?: ""
        val labels = settings.a
        val headline = labels.d
        val logoPosition = firstLayer?.b ?: FirstLayerMapper.DEFAULT_LOGO_POSITION
        val logoUrl = settings.u?.a
        val privacyPolicyLink = LinkViewData.create(labels.D, settings.f, UsercentricsAnalyticsEventType.PRIVACY_POLICY_LINK)
        val imprintLink = LinkViewData.create(labels.C, settings.e, UsercentricsAnalyticsEventType.IMPRINT_LINK)
        val trigger = firstLayer?.c
        val manageSettingsLabel = labels.j0
        // The manage-settings entry is a link only for the LINK trigger. The BUTTON trigger adds a
        // footer button instead, so it never appears as both.
        val manageSettingsLink = if (trigger == SecondLayerTrigger.LINK) {
            LinkViewData(
                manageSettingsLabel,
                null,
                PredefinedUILinkType.MANAGE_SETTINGS,
                UsercentricsAnalyticsEventType.MORE_INFORMATION_LINK
            )
        } else {
            null
        }
        // Nulls and links whose isEmpty() is true are dropped. The remaining order is privacy
        // policy, imprint, manage settings.
        val links = listOfNotNull(privacyPolicyLink, imprintLink, manageSettingsLink).filter { !it.isEmpty() }
        val closeLinkText = StringUtils.nullIfBlank(closeLink)
        // closeIcon is null when there is no first-layer config; otherwise it is true only for the
        // ICON option.
        val closeIcon: Boolean? = firstLayer?.d?.equals(FirstLayerCloseOption.ICON)
        val header = FirstLayerHeader(
            headline,
            firstLayerTitle,
            shortDescription,
            links,
            logoPosition,
            logoUrl,
            closeLinkText,
            closeIcon,
            labels.h0
        )
        val buttonThemes = firstLayerMapper.theme.buttonThemes as ButtonThemes
        val acceptAllButton = FooterButton(labels.a, PredefinedUIButtonType.ACCEPT_ALL, buttonThemes.acceptAll)
        val manageSettingsButton = if (firstLayer?.c == SecondLayerTrigger.BUTTON) {
            FooterButton(manageSettingsLabel, PredefinedUIButtonType.MANAGE_SETTINGS, buttonThemes.manageSettings)
        } else {
            null
        }
        // Deny all is shown only when a config exists and its a flag is exactly false; a null flag
        // hides it.
        val showDenyAll = if (firstLayer != null) firstLayer.a == false else false
        val denyAllButton = if (showDenyAll) {
            FooterButton(labels.b, PredefinedUIButtonType.DENY_ALL, buttonThemes.denyAll)
        } else {
            null
        }
        // The powered-by line is added only when settings.l is true.
        val poweredBy = if (settings.l) {
            androidx.security.crypto.e_2("Powered by Usercentrics Consent Management")
        } else {
            null
        }
        // listOfNotNull removes any row that comes back null.
        val buttonRows = listOfNotNull(
            com.bumptech.glide.c_2.P(denyAllButton, acceptAllButton),
            com.bumptech.glide.c_2.P(*arrayOf<FooterButton?>(null)),
            com.bumptech.glide.c_2.P(*arrayOf<FooterButton?>(null)),
            com.bumptech.glide.c_2.P(manageSettingsButton)
        )
        val allButtons = com.bumptech.glide.c_2.P(manageSettingsButton, null, null, denyAllButton, acceptAllButton)
        // A null result gives an empty list rather than a list containing null.
        val allButtonsList = if (allButtons != null) listOf(allButtons) else emptyList()
        val footer = FooterViewData(poweredBy, buttonRows, allButtonsList)
        val firstLayerData = FirstLayerViewData(variant, header, footer, emptyList())

        // Second layer
        val secondLayerMapper = g as SecondLayerMapper
        val secondSettings = secondLayerMapper.settings
        // A blank custom title counts as absent and falls back to the default label.
        val customTitle = StringUtils.nullIfBlank(secondSettings.a.p0)
        val secondLabels = secondSettings.a
        val secondTitle = customTitle ?: secondLabels.o0
        val description = secondLabels.q0 ?: ""
        val languages = secondSettings.q
            .map { LanguageOption(it) }
            .sortedWith(androidx.coordinatorlayout.widget.i_2(3))
        val secondLayer = secondSettings.b
        // The selector needs at least two languages and an f flag that is not true. One language,
        // or f true, gives null.
        val languageSelector = if (secondLayer.f != true && languages.size > 1) {
            LanguageSelector(languages, LanguageOption(secondSettings.d))
        } else {
            null
        }
        val secondLogoUrl = secondSettings.u?.a
        val categoriesOnly = secondLayerMapper.categoriesOnly
        // Categories-only mode shows no links. Otherwise, links with empty labels are removed.
        val secondLinks: List<LinkViewData> = if (categoriesOnly) {
            emptyList()
        } else {
            listOf(
                LinkViewData.create(secondLabels.D, secondSettings.f, UsercentricsAnalyticsEventType.PRIVACY_POLICY_LINK),
                LinkViewData.create(secondLabels.C, secondSettings.e, UsercentricsAnalyticsEventType.IMPRINT_LINK)
            ).filter { it.label.length > 0 }
        }
        val secondHeader = androidx.appcompat.widget.z_2(
            description,
            secondTitle,
            secondLinks,
            SecondLayerMapper.DEFAULT_LOGO_POSITION,
            secondLogoUrl,
            languageSelector
        )
        // When e is true, the deny button is left out entirely.
        val hideDenyAll = secondLayer.e == true
        val secondTheme = secondLayerMapper.theme
        val secondDenyButton = if (hideDenyAll) {
            null
        } else {
            val denyLabel: String = if (secondLayer.e == true) {
                ""
            } else {
                val customDenyLabel = secondLayer.h
                // A null or blank custom deny label falls back to the default deny label.
                if (customDenyLabel == null || customDenyLabel.isBlank()) secondLabels.b else customDenyLabel
            }
            FooterButton(denyLabel, PredefinedUIButtonType.DENY_ALL, (secondTheme.buttonThemes as ButtonThemes).denyAll)
        }
        val customAcceptLabel = secondLayer.g
        // Same fallback rule for accept: a null or blank custom label uses the default.
        val acceptLabel = if (customAcceptLabel == null || customAcceptLabel.isBlank()) secondLabels.a else customAcceptLabel
        val secondAcceptButton = FooterButton(
            acceptLabel,
            PredefinedUIButtonType.ACCEPT_ALL,
            (secondTheme.buttonThemes as ButtonThemes).acceptAll
        )
        // The save button is always present in the second layer.
        val saveButton = FooterButton(
            secondLabels.c,
            PredefinedUIButtonType.SAVE_SETTINGS,
            (secondTheme.buttonThemes as ButtonThemes).save
        )
        val secondPoweredBy = if (secondSettings.l) {
            androidx.security.crypto.e_2("Powered by Usercentrics Consent Management")
        } else {
            null
        }
        val secondButtonRows = listOfNotNull(
            com.bumptech.glide.c_2.P(secondDenyButton, secondAcceptButton),
            com.bumptech.glide.c_2.P(*arrayOf<FooterButton?>(null)),
            com.bumptech.glide.c_2.P(saveButton),
            com.bumptech.glide.c_2.P(*arrayOf<FooterButton?>(null))
        )
        // The flat order is null, null, save, deny, accept; deny is null when it is hidden.
        val secondAllButtons = com.bumptech.glide.c_2.P(null, null, saveButton, secondDenyButton, secondAcceptButton)
        val secondAllButtonsList = if (secondAllButtons != null) listOf(secondAllButtons) else emptyList()
        val secondFooter = FooterViewData(secondPoweredBy, secondButtonRows, secondAllButtonsList)
        // Categories-only mode yields a single untitled categories tab. Otherwise there is a
        // categories tab followed by a services tab.
        val tabs: List<TabViewData> = if (categoriesOnly) {
            val categoriesContent = CategoriesContent(listOf(secondLayerMapper.categorySection()))
            listOf(TabViewData("", categoriesContent))
        } else {
            val categoriesContent = CategoriesContent(listOf(secondLayerMapper.categorySection()))
            val categoriesTab = TabViewData(secondLayer.a, categoriesContent)
            // Hidden services are skipped, and every card loses its toggle when hideToggles is
            // set.
            val serviceCards = secondLayerMapper.services
                .filter { !it.isHidden }
                .map { service ->
                    val toggle = if (secondLayerMapper.hideToggles) null else ServiceToggle(service)
                    val storageInfo = secondLayerMapper.storageInfo(service.storage)
                    val details = ServiceDetails(service, null, false, secondSettings.B, storageInfo, 6)
                    ServiceCard(service, toggle, ServiceDetailsContent(details))
                }
            // Pairs the controller id with its label from the translations.
            val controllerIdData = ControllerIdViewData(
                secondLayerMapper.translations.a.f,
                secondLayerMapper.controllerId
            )
            val servicesContent = ServicesContent(listOf(ServiceSection(null, serviceCards, controllerIdData)))
            listOf(categoriesTab, TabViewData(secondLayer.b, servicesContent))
        }
        val secondLayerData = androidx.appcompat.app.x0_2(secondHeader, 23, secondFooter, tabs)
        // The theme from c may be null.
        return LayerViewData(c as ThemeData?, taskExecutor, firstLayerData, secondLayerData)
    }

    /**
     * Role 7 only: the ClauseGenerator built with 13, held in f.
     */
    override fun n(): SqlGenerator {
        return f as ClauseGenerator
    }

    /**
     * Same type test as k(): true unless this instance is a BasicPlatform.
     */
    override fun o(): Boolean {
        return (this as Any) !is BasicPlatform
    }

    /**
     * Checks every queued target against the graph in d and throws IllegalArgumentException on the
     * first id the graph lacks. d must be non-null, because j dereferences it.
     */
    @Suppress("UNCHECKED_CAST")
    fun q() {
        for (target in f as ArrayList<DeepLinkTarget>) {
            val destinationId = target.destinationId
            if (j(destinationId) == null) {
                val displayName = com.bumptech.glide.d_2.o(destinationId, b as BoldApplication)
                throw IllegalArgumentException(
                    com.google.android.gms.internal.ads.a_2.y(
                        "Navigation destination ",
                        displayName,
                        " cannot be found in the navigation graph "
                    ).append(d as DestinationGraph?).toString()
                )
            }
        }
    }

    /**
     * Role 7 prints only the simple class name; every other role uses the default Object form.
     */
    override fun toString(): String {
        return when (a) {
            7 -> javaClass.simpleName
            else -> super.toString()
        }
    }
}
