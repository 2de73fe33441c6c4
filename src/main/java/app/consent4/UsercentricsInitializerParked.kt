package app.consent4

import app.consent5.ServiceRegistry
import app.consent5.UsercentricsInstance
import app.session.SessionTrackerJob
import app.usage.TimerTask
import app.util.AppHelper
import java.util.Timer

/**
 * UsercentricsInitializer's roles whose classes are not built yet: the usage tracker (its timer,
 * TimerTask, the session restore SessionTrackerJob on the settings cache: app/session is left out),
 * and the owner marker (AppHelper, left out).
 * They move back into UsercentricsInitializer.initialize once those build.
 */
internal fun UsercentricsInitializer.stopUsageTimer(current: UsercentricsInstance) {
                // Stopping the usage timer is best-effort; a failure here must not block
                // reinitialization.
                runCatching {
                    val registry = current.service
                    if (registry != null) {
                        val tracker = registry.usageTracker.value
                        tracker.timer?.cancel()
                        tracker.timer = null
                    }
                }
}

internal fun UsercentricsInitializer.setOwner() {
            if (UsercentricsInstance.ownerHolder == null) {
                UsercentricsInstance.ownerHolder = AppHelper(17)
            }
}

internal fun UsercentricsInitializer.startUsageTracking(registry: ServiceRegistry) {
        // Usage tracking only runs when no valid self-hosting domains are configured.
        val domainCheck = registry.options.h
        val isPreviewSelfHosted = domainCheck != null && domainCheck.a()
        if (!isPreviewSelfHosted) {
            val israeliTracker = registry.usageTracker.value
            israeliTracker.owner.invoke()
            // Daemon timer, so it never keeps the JVM alive; it fires every 180000 ms (3 minutes),
            // first after one period.
            val timer = Timer(true)
            timer.scheduleAtFixedRate(
                TimerTask(israeliTracker),
                180000,
                180000L,
            )
            israeliTracker.timer = timer
            val aggregator = registry.settingsCache.value
            aggregator.dispatcher.launch(
                SessionTrackerJob(aggregator, null),
            )
        }
}
