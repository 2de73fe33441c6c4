// Stand-in for the consent SDK's settings orchestrator (orchestrator): whether the app asked for no
// initial banner at all (every variant is then accepted implicitly).
package orchestrator

class SettingsOrchestrator(var skipInitialView: Boolean = false)
