/*
 * Holds a processing company's address, data protection officer and name, printed by toString as
 * PredefinedUIProcessingCompany.
 */
package app.core2

data class ProcessingCompany(
    val address: String,
    val dataProtectionOfficer: String,
    val name: String
) {
    override fun toString(): String {
        return "PredefinedUIProcessingCompany(address=$address, dataProtectionOfficer=$dataProtectionOfficer, name=$name)"
    }
}
