package app.evrilin;

import com.usercentrics.tcf.core.model.Segment;

import ui.ListUtils;
import ui.MapUtils;

import lang.KeyValuePair;

import java.util.List;

public abstract class TcfSegments {

   public static final SegmentCompanion Companion = new SegmentCompanion();

   /**
    * The order here must match the indices in segmentIndex. Reordering one without the other
    * breaks the lookup.
    */
   public static final List segments = ListUtils.listOf(
      new Segment[]{Segment.CORE, Segment.VENDORS_DISCLOSED, Segment.VENDORS_ALLOWED, Segment.PUBLISHER_TC});

   /**
    * Typed as Object, so callers must cast it to a map before lookup.
    */
   public static final Object segmentIndex = MapUtils.mapOf(new KeyValuePair[]{
      new KeyValuePair(Segment.CORE, 0),
      new KeyValuePair(Segment.VENDORS_DISCLOSED, 1),
      new KeyValuePair(Segment.VENDORS_ALLOWED, 2),
      new KeyValuePair(Segment.PUBLISHER_TC, 3)});


}
