/*
 * Builds a TC string from the controller's TCF model and persists it. It resets the update state,
 * sets the CMP status and maps the model. It then encodes two segments: the core segment first,
 * then either the publisher TC segment or the disclosed-vendors segment. Each segment's fields are
 * written in order as a bit string, padded and turned into 6-bit characters, and the segments are
 * joined with periods. The result goes to the fingerprint first, then to device storage, and
 * onUpdateComplete is called last.
 */
package app.tcf2

import androidx.concurrent.futures.c_2
import app.serialization.JsonParserHolder
import app.storage.DeviceStorage
import app.tcfdata.SegmentIds
import app.tcfencoder.BitLengths
import app.tcfencoder.BitfieldNames
import app.tcfencoder.SegmentEncoder
import app.tcfencoder.EvriLinMapper
import app.evrilin.BooleanValue
import app.evrilin.IntValue
import app.evrilin.ListValue
import app.evrilin.LongValue
import app.evrilin.NumberValue
import app.evrilin.PublisherRestrictionsValue
import app.evrilin.StringValue
import app.evrilin.TcfInteger
import app.evrilin.EvriLin
import app.tcfsequence.SVMItemMap
import com.usercentrics.sdk.services.deviceStorage.StorageKeys
import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF
import com.usercentrics.tcf.core.model.Segment
import java.util.regex.Pattern
import tcf.vector.codec.BooleanEncoder
import tcf.vector.codec.DateEncoder
import tcf.vector.codec.FixedVectorEncoder
import tcf.vector.codec.IntEncoder
import tcf.vector.codec.PublisherRestrictionsEncoder
import tcf.vector.codec.StringEncoder
import tcf.vector.codec.VendorVectorEncoder

/**
 * Encodes the current TCF model into a TC string and stores it.
 */
fun TcfController.updateTcfString() {

    // Reset state
    updateState.reset()

    // The status is forced to 5 before mapping so the mapped model carries it, and setCmpStatus is
    // only called when the value differs.
    if (evriLin!!.cmpStatus.value != 5) {
        evriLin!!.setCmpStatus(TcfInteger(5))
    }

    // Map the model before encoding
    val tcFingerprint: EvriLin = EvriLinMapper.map(evriLin!!)
    // Only version 2 is encoded, and any other version throws before a segment is built, so
    // nothing is stored.
    if (tcFingerprint.version != 2) {
        throw c_2("Unsupported TCF version: " + tcFingerprint.version, 3)
    }

    // Get segment order definitions
    // Start with core segment
    val baseSegments: List<Segment> = listOf(Segment.CORE)

    // Service specific strings carry the publisher TC segment, others the disclosed vendors
    val segmentOrder: SVMItemMap
    // The result is always exactly two segments with core first, for example CORE then
    // PUBLISHER_TC for a service-specific string.
    if (tcFingerprint.isServiceSpecific) {
        val list = baseSegments.toMutableList()
        list.add(Segment.PUBLISHER_TC)
        segmentOrder = SVMItemMap()
        segmentOrder.value = list.toList()
    } else {
        val list = baseSegments.toMutableList()
        list.add(Segment.VENDORS_DISCLOSED)
        segmentOrder = SVMItemMap()
        segmentOrder.value = list.toList()
    }
    val segments = segmentOrder.value as List<Segment>

    // Encode each segment separately
    var tcString = segments.foldIndexed("") { i, s, segment ->

        // Append periods to separate string segments
        val seperator: String =
            if (i < segments.size - 1) "."
            else ""

        if (tcFingerprint.version != 2) {
            throw c_2("Unsupported TCF version: " + tcFingerprint.version, 3)
        }

        // Field order comes from the v2 sequence map for this segment; a failed cast or lookup is
        // rethrown as c_2, and a null entry leaves only the segment type bits.
        val fieldNames: List<String>? = try {
            ((SegmentEncoder.fieldSequence.v2 as SVMItemMap).value as Map<Segment, List<String>>)[segment]
        } catch (e: Throwable) {
            throw c_2("Unable to encode version " + tcFingerprint.version + ", segment: " + segment, 3)
        }

        // Every segment but the core one starts with its segment type
        var bits: String = if (segment != Segment.CORE) {
            // Non-core segments begin with their id encoded at the segmentType bit length, and a
            // segment with no known id aborts the whole string.
            val segmentId = SegmentIds.segmentToId[segment]
                ?: throw c_2("Unable to find segment key for " + segment, 3)
            IntEncoder.encode(TcfInteger(segmentId), BitLengths.forField("segmentType")?.integer!!)
        } else {
            ""
        }

        if (fieldNames != null) {
            for (name in fieldNames) {
                val field = tcFingerprint.fieldValue(name)
                val length = BitLengths.forField(name)
                // A length from BitLengths wins; otherwise bitfield names take the model's
                // bitfieldLength and all other names get 0.
                val bitLength: Int = if (length == null) {
                    if (BitfieldNames.contains(name)) tcFingerprint.bitfieldLength().value else 0
                } else {
                    length.integer
                }
                // The encoder is picked by field name, and a wrong value type or an unlisted name
                // is rethrown with the segment and field name attached.
                try {
                    bits += when (name) {
                        "purposeConsents", "publisherCustomConsents", "purposeLegitimateInterests",
                        "publisherConsents", "publisherCustomLegitimateInterests",
                        "publisherLegitimateInterests", "specialFeatureOptins" ->
                            FixedVectorEncoder.encode((field as ListValue).value, bitLength)
                        "created", "lastUpdated" ->
                            DateEncoder.encode(bitLength, (field as LongValue).value!!)
                        "isServiceSpecific", "useNonStandardStacks", "purposeOneTreatment" ->
                            BooleanEncoder.encode((field as BooleanValue).value)
                        "publisherCountryCode", "consentLanguage" ->
                            StringEncoder.encode(bitLength, (field as StringValue).value)
                        "numCustomPurposes", "version" ->
                            IntEncoder.encode(TcfInteger((field as IntValue).value), bitLength)
                        "cmpVersion", "policyVersion", "consentScreen", "cmpId", "vendorListVersion" ->
                            IntEncoder.encode(TcfInteger((field as NumberValue).value.value), bitLength)
                        "segmentType" ->
                            IntEncoder.encode((field as NumberValue).value, bitLength)
                        "publisherRestrictions" ->
                            PublisherRestrictionsEncoder.encode((field as PublisherRestrictionsValue).value)
                        "vendorConsents", "vendorLegitimateInterests", "vendorsDisclosed", "vendorsAllowed" ->
                            VendorVectorEncoder.encode((field as ListValue).value)
                        else ->
                            throw c_2("Error encoding " + segment + "->" + name + ", value: " + field, 3)
                    }
                } catch (e: Throwable) {
                    throw c_2("Error encoding " + segment + "->" + name + ": " + e.message, 3)
                }
            }
        }

        // Base64url-encode the bit string, padded to a multiple of 24 bits
        val pattern = Pattern.compile("[0-1]+")
        // Padding to a multiple of 24 bits keeps the bit length divisible by 6; for example, 50
        // bits leaves remainder 2, gains 22 zeros, and becomes 72 bits and 12 characters.
        val remainder = bits.length % 24
        if (remainder > 0) {
            bits += "0".repeat(24 - remainder)
        }
        var encoded = ""
        // Each 6-bit chunk is read as a binary index from 0 to 63 into the 64-character table, and
        // a chunk with any character other than 0 or 1 throws.
        for (start in 0 until bits.length step 6) {
            val chunk = bits.substring(start, start + 6)
            if (!pattern.matcher(chunk).matches()) {
                throw c_2("Invalid bitField", false, 3)
            }
            encoded += "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_"[chunk.toInt(2)]
        }

        // The fold appends each encoded segment with a trailing period except after the last,
        // giving the form core.second.
        s + encoded + seperator
    }

    // Apply the TC String to the fingerprint first
    storeStringToFingerprint(tcString)

    // Create TCF data instance for storage
    val tcfData = StorageTCF(
        tcString,
        settings.languageCode,
        pages,
    )

    // Store to local storage
    val deviceStorage = storage as DeviceStorage
    // The data is kept on the storage object and also written as JSON under the pattern key plus
    // the settings id, and that id is then recorded as the current one.
    deviceStorage.tcfData = tcfData
    val settingsId = deviceStorage.settings.settingsId
    val key = StorageKeys.TCF_PATTERN.text + settingsId
    val serializer = StorageTCF.serializer()
    val json = JsonParserHolder.json.encodeToString(serializer, tcfData)
    deviceStorage.keyValueStorage.put(key, json)
    deviceStorage.keyValueStorage.put(StorageKeys.ACTUAL_TCF_SETTINGS_ID.text, settingsId)

    // This is reached only when every step above succeeded, since any thrown c_2 skips storage and
    // completion.
    onUpdateComplete()
}
