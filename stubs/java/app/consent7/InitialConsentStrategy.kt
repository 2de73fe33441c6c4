// Stand-in for the consent SDK's initial consent strategy type (app.consent7.InitialConsentStrategy):
// what applies the first consents and decides the initial view (app.consent7.ConsentManager).
package app.consent7

interface InitialConsentStrategy
