// Stand-in for the consent SDK's service list extensions (extensions): merging updated services into a list.
package extensions

import models.ServiceConsent

/** This list with each service of updated in place of the one with its id; services new to it are added at the end. */
fun List<ServiceConsent>.mergeWith(updated: List<ServiceConsent>): List<ServiceConsent> =
    map { service -> updated.firstOrNull { it.id == service.id } ?: service } +
        updated.filter { new -> none { it.id == new.id } }
