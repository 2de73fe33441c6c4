/*
 * Fixes the order of the four TCF segments as a list. It also keeps a map from each segment to its
 * position in that list.
 */
package app.evrilin;

import com.usercentrics.tcf.core.model.Segment;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.Pair;

import java.util.List;

public abstract class TcfSegments {

   public static final SegmentCompanion Companion = new SegmentCompanion();

   public static final List segments = CollectionsKt.listOf(
      new Segment[]{Segment.CORE, Segment.VENDORS_DISCLOSED, Segment.VENDORS_ALLOWED, Segment.PUBLISHER_TC});

   /**
    * Each value equals the segment's index in segments; for example, VENDORS_ALLOWED maps to 2.
    */
   public static final Object segmentIndex = MapsKt.mapOf(new Pair[]{
      new Pair(Segment.CORE, 0),
      new Pair(Segment.VENDORS_DISCLOSED, 1),
      new Pair(Segment.VENDORS_ALLOWED, 2),
      new Pair(Segment.PUBLISHER_TC, 3)});


}
