package app.ui.binding;

import android.view.View;

import dk.zenmero.common.enums.ObjectTypeEnum;
import dk.zenmero.networking.MatchesItem;

import androidx.databinding.d_2;
import androidx.databinding.s_2;

/**
 * Base for a match row that wraps an included MatchItemBinding6. match and objectType are held for
 * subclasses to bind.
 */
public abstract class MatchItemBinding5 extends s_2 {
    public static final int NO_INCLUDE_ID = 0;

    public final MatchItemBinding6 includedLayout;

    public MatchesItem match;
    public ObjectTypeEnum mObjectType;

    public MatchItemBinding5(d_2 bindingComponent, View root,
            MatchItemBinding6 includedLayout) {
        super(1, root, bindingComponent);
        this.includedLayout = includedLayout;
    }

    public abstract void setMatch(MatchesItem match);

    public abstract void setObjectType(ObjectTypeEnum objectType);

    public ObjectTypeEnum getObjectType() {
        return mObjectType;
    }
}
