/*
 * Rebuilds parcelled objects of one of twenty-one types, chosen by the kind fixed when the creator
 * is made. Kinds 0 to 19 each map to one type, and any other value maps to NavBackStackEntryState.
 * createFromParcel and newArray switch on the same kind, so one creator reads and allocates the
 * same type. Each branch reads its fields in a fixed order that must match the order in which they
 * were written. A parcel has no field names, so one misordered read shifts every later value.
 */
package androidx.databinding

import android.content.Intent
import android.content.IntentSender
import android.media.MediaDescription
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.os.ResultReceiver

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.navigation.NavBackStackEntryState
import androidx.versionedparcelable.ParcelImpl

import com.liulishuo.filedownloader.model.FileDownloadHeader
import com.liulishuo.filedownloader.model.FileDownloadModel
import com.liulishuo.filedownloader.model.FileDownloadTaskAtom

import d.a_2
import d.b_2
import d.c_2

/**
 * kind is never range-checked: a negative or too-large value selects the fallback type in both
 * methods.
 */
class j(val kind: Int) : android.os.Parcelable.Creator<Any> {
    override fun createFromParcel (parcel:Parcel):Any {
        when(this.kind){
            0 -> {
                val parcelable: Parcelable? =
                    parcel.readParcelable(j::class.java.getClassLoader())
                return ObservableParcelable(parcelable)
            }
            1 -> {
                return MediaBrowserCompat.MediaItem(parcel)
            }
            2 -> {
                // The framework MediaDescription is read with its own CREATOR and then converted
                // by MediaDescriptionCompat.a.
                return MediaDescriptionCompat.a(
                    MediaDescription.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }
            3 -> {
                return MediaMetadataCompat(parcel)
            }
            4 -> {
                // The style is read before the rating value, which mirrors the write order.
                val ratingStyle: Int = parcel.readInt()
                val rating: Float = parcel.readFloat()
                return RatingCompat(ratingStyle, rating)
            }
            5 -> {
                // Booleans travel as ints, and only 1 reads as true, so 0, 2 or -1 all give false.
                val value: Boolean = parcel.readInt() == 1
               return ObservableBoolean(value)
            }
            6 -> {
                val observableByte = ObservableByte()
                observableByte.b = parcel.readByte()
                return observableByte
            }
            7 -> {
                val observableChar = ObservableChar()
                // Chars travel as ints, and toChar keeps only the low 16 bits, so 65 gives 'A' and
                // so does 65601.
                observableChar.b = parcel.readInt().toChar()
                return observableChar
            }
            8 -> {
                val observableDouble = ObservableDouble()
                observableDouble.b = parcel.readDouble()
                return observableDouble
            }
            9 -> {
                val observableFloat = ObservableFloat()
                observableFloat.b = parcel.readFloat()
                return observableFloat
            }
            10 -> {
                val value: Int = parcel.readInt()
                return ObservableInt(value)
            }
            11 -> {
                val observableLong = ObservableLong()
                observableLong.b = parcel.readLong()
                return observableLong
            }
            12 -> {
                val observableShort = ObservableShort()
                // Shorts travel as ints, and toShort keeps only the low 16 bits, so 65537 reads as
                // 1 and 40000 reads as -25536.
                observableShort.b = parcel.readInt().toShort()
                return observableShort
            }
            13 -> {
                val resultReceiver = ResultReceiver()
                // A null binder leaves the receiver with no interface.
                val iBinder:IBinder? = parcel.readStrongBinder()
                c_2.b
                val receiverInterface: b_2?
                if (iBinder == null) {
                    receiverInterface = null
                } else {
                    val queryLocalInterface: IInterface? =
                        iBinder.queryLocalInterface(b_2.s)
                    if (queryLocalInterface != null && queryLocalInterface is b_2) {
                        receiverInterface = queryLocalInterface
                    } else {
                        val proxy = a_2()
                        proxy.a = iBinder
                        receiverInterface = proxy
                    }
                }
                resultReceiver.a = receiverInterface
                return resultReceiver
            }
            14 -> {
                return ActivityResult(parcel)
            }
            15 -> {
                // Kotlin evaluates arguments left to right, so the parcel is read as the
                // IntentSender, then the fill-in Intent, then two ints. A null IntentSender throws
                // NullPointerException at the !!.
                val parcelable:Parcelable? = parcel.readParcelable<Parcelable?>(
                    IntentSender::class.java.getClassLoader()
                )
                return IntentSenderRequest(
                    parcelable!! as IntentSender, parcel.readParcelable(
                        Intent::class.java.getClassLoader()
                    ), parcel.readInt(), parcel.readInt()
                )
            }
            16 -> {
                return ParcelImpl(parcel)
            }
            17 -> {
                val fileDownloadHeader: FileDownloadHeader = FileDownloadHeader()
                // The cast does not check the key and value types. A map holding other types is
                // therefore not rejected here, and the mismatch shows only when its entries are
                // read as strings or lists.
                @Suppress("UNCHECKED_CAST")
                fileDownloadHeader.a = parcel.readHashMap(
                    String::class.java.getClassLoader()
                ) as HashMap<String, List<String>>?
                return fileDownloadHeader
            }
            18 -> {
                return FileDownloadModel(parcel)
            }
            19 -> {
                val fileDownloadTaskAtom = FileDownloadTaskAtom()
                // Two strings are read, then a long, in that order.
                fileDownloadTaskAtom.a = parcel.readString()
                fileDownloadTaskAtom.b = parcel.readString()
                fileDownloadTaskAtom.c = parcel.readLong()
                return fileDownloadTaskAtom
            }

        }
        // Every numbered branch returns, so only kinds outside 0..19 reach this read.
        return NavBackStackEntryState(parcel)
    }

    /**
     * Returns i null slots typed to the kind's class; the fallback type covers the same
     * out-of-range kinds as createFromParcel. An i of 0 gives an empty array, and a negative i
     * throws NegativeArraySizeException.
     */
    override fun newArray(i:Int): Array<out Any>? {
        return when(this.kind){
            0 -> arrayOfNulls<ObservableParcelable<*>>(i) as Array<out Any>?
            1 -> {
                arrayOfNulls<MediaBrowserCompat.MediaItem>(i) as Array<out Any>?
            }
            2 -> {
                arrayOfNulls<MediaDescriptionCompat>(i) as Array<out Any>?
            }
            3 -> {
                arrayOfNulls<MediaMetadataCompat>(i) as Array<out Any>?
            }
            4 -> {
                arrayOfNulls<RatingCompat>(i) as Array<out Any>?
            }
            5 -> {
                arrayOfNulls<ObservableBoolean>(i) as Array<out Any>?
            }
            6 -> {
                arrayOfNulls<ObservableByte>(i) as Array<out Any>?
            }
            7 -> {
                arrayOfNulls<ObservableChar>(i) as Array<out Any>?
            }
            8 -> {
                arrayOfNulls<ObservableDouble>(i) as Array<out Any>?
            }
            9 -> {
                arrayOfNulls<ObservableFloat>(i) as Array<out Any>?
            }
            10 -> {
                arrayOfNulls<ObservableInt>(i) as Array<out Any>?
            }
            11 -> {
                arrayOfNulls<ObservableLong>(i) as Array<out Any>?
            }
            12 -> {
                arrayOfNulls<ObservableShort>(i) as Array<out Any>?
            }
            13 -> {
                arrayOfNulls<ResultReceiver>(i) as Array<out Any>?
            }
            14 -> {
                arrayOfNulls<ActivityResult>(i) as Array<out Any>?
            }
            15 -> {
                arrayOfNulls<IntentSenderRequest>(i) as Array<out Any>?

            }
            16 -> {
                arrayOfNulls<ParcelImpl?>(i) as Array<out Any>?
            }
            17 -> {
                arrayOfNulls<FileDownloadHeader?>(i) as Array<out Any>?
            }
            18 -> {
                arrayOfNulls<FileDownloadModel?>(i) as Array<out Any>?
            }
            19 -> {
                arrayOfNulls<FileDownloadTaskAtom?>(i) as Array<out Any>?
            }
            else -> arrayOfNulls<NavBackStackEntryState?>(i) as Array<out Any>?
        }
    }
}
