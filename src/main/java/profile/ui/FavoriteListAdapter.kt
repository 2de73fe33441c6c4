/*
 * Feeds a list view with favorites, inflating a new data-bound row for each position that shows
 * the favorite's name and an image. Positions index straight into the list given at construction,
 * so the caller keeps that list and must call notifyDataSetChanged after changing it. Each row
 * first gets an avatar chosen by the item type and then passes the image name to
 * BindingAdapters.loadImage as a small tag image.
 */
package profile.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import app.ui.binding.ImageTextBinding
import app.adapters.BindingAdapters
import dk.zenmero.AppContext
import androidx.core.content.ContextCompat
import dk.zenmero.R
import dk.zenmero.common.enums.ObjectTypeEnum
import dk.zenmero.common.utils.ImageUtil
import dk.zenmero.favorites.Favorite
import java.util.ArrayList

class FavoriteListAdapter(context: Context, private val favorites: ArrayList<Favorite?>?) : BaseAdapter() {

    /**
     * Obtained once from the constructor's context and reused for every row.
     */
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return favorites!!.size
    }

    override fun getItem(position: Int): Any? {
        return favorites?.get(position)
    }

    /**
     * The row id is just the position, so ids shift when items move.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(position: Int, view: View?, viewGroup: ViewGroup?): View {
        val binding: ImageTextBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.list_push,
            viewGroup,
            false
        )
        val name = favorites?.get(position)?.name
        binding.text.text = name
        val image = favorites?.get(position)?.imageName
        val item = favorites?.get(position)?.item
        // Items that match neither the team value nor the tournament value get no avatar before
        // loadImage runs.
        val team = item == ObjectTypeEnum.TEAM.value
        if(team) {
            val avatar: Drawable? = ContextCompat.getDrawable(AppContext.context, R.drawable.avatar_club)
            binding.image.setImageDrawable(avatar)
        }
        else if(item == ObjectTypeEnum.TOURNAMENT.value) {
            val avatar: Drawable? = ContextCompat.getDrawable(AppContext.context, R.drawable.avatar_liga)
            binding.image.setImageDrawable(avatar)
        }
        BindingAdapters.loadImage(
            binding.image,
            image,
            ImageUtil.ImageType.TAG,
            ImageUtil.ImageSize.SMALL,
            false,
            0
        )
        return binding.root
    }

}
