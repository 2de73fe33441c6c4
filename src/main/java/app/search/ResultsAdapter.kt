/*
 * Adapts two kinds of lists to one RecyclerView, picked by the constructor: match items grouped by
 * date under an ObjectTypeEnum owner (mode 0), or search results grouped by type under a
 * SearchFragment owner (mode 1). In both modes getItemViewType marks a row as a header (0) when it
 * starts a new group and as a plain row (itemType) otherwise. onCreateViewHolder inflates the
 * layout for that mode and view type, and onBindViewHolder fills the binding. It also wires click
 * listeners that navigate, through the owner fragment's NavController in mode 1 and through
 * handleClick in mode 0.
 */
package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MatchItemBinding5 as SearchDetailsHeaderItemBinding
import app.ui.binding.SearchDetailsItemBinding
import app.media.DateUtils2
import dk.zenmero.AppContext
import dk.zenmero.R
import dk.zenmero.common.enums.ObjectTypeEnum
import dk.zenmero.networking.MatchesItem
import dk.zenmero.networking.SearchResult
import dk.zenmero.search.SearchFragment

@Suppress("UNCHECKED_CAST")
class ResultsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * View type of a plain, non-header row; header rows use 0, and every when over view types
   * compares against these two values.
   */
  private val itemType:Int = 1

  /**
   * Holds MatchesItem elements in mode 0 and SearchResult elements in mode 1; every cast on it
   * elsewhere relies on mode to choose which.
   */
  private val items: List<*>
  /**
   * An ObjectTypeEnum in mode 0, which chooses the date grouping and is set on each binding, or a
   * SearchFragment in mode 1, whose NavController handles result clicks.
   */
  @JvmField val owner:Any
  /**
   * 0 or 1, fixed by the constructor used; every method branches on it.
   */
  private val mode: Int

  constructor(items: List<*>, owner: ObjectTypeEnum) {
    mode = 0
    this.items = items as List<MatchesItem>
    this.owner = owner
    setHasStableIds(true)
  }

  constructor(items: ArrayList<SearchResult>, owner: SearchFragment) {
    mode = 1
    this.items = items
    this.owner = owner
    this.setHasStableIds(true)
  }

  override fun getItemCount(): Int =
    when(mode) {
      0 -> items.size
      else -> (items as ArrayList<SearchResult>).size
    }

  /**
   * Uses the item's id when present, else a negative id from the position (position 2 with no item
   * or id gives -3), so rows without ids still get distinct values for stable ids.
   */
  override fun getItemId(position: Int): Long =
    when(mode) {
      0 -> (items[position] as MatchesItem?)?.id?.toLong() ?: -(position + 1L)
      else -> (items as ArrayList<SearchResult>)[position]?.id?.toLong() ?: -(position + 1L)
    }

  override fun getItemViewType(position: Int): Int {
    if(mode == 0) {
      return when (owner as ObjectTypeEnum) {
        ObjectTypeEnum.TEAM -> {
          // The first row always starts a group, so it is always a header.
          if(position == 0) {
            0
          } else {
            // A row is a header when its month differs from the previous row's; the elvis return
            // makes a row with a missing date on either side a plain row. Example: rows dated in
            // March then April make the April row a header.
            if (DateUtils2.isSameMonth(
                DateUtils2.parseDate((items[position] as MatchesItem?)?.match?.date ?: return itemType),
                DateUtils2.parseDate(
                  (items[position - 1] as MatchesItem?)?.match?.date ?: return itemType)
              )
            ) itemType else 0
          }
        }
        ObjectTypeEnum.TOURNAMENT -> {
          // Same rule as for teams, but a new day, not a new month, starts a group.
          if(position == 0 || position == 0) {
            0
          } else {
            if (DateUtils2.isSameDay(
                DateUtils2.parseDate((items[position] as MatchesItem?)?.match?.date ?: return itemType),
                DateUtils2.parseDate(
                  (items[position - 1] as MatchesItem?)?.match?.date ?: return itemType)
              )
            ) itemType else 0
          }
        }
        else -> itemType
      }
    } else {
      // A row is plain only when its type equals the previous row's; a null type on the current
      // row yields null, which is not true, so that row becomes a header. Example: types PLAYER,
      // PLAYER, TEAM give view types 0, 1, 0.
      return if (position != 0 && (items as ArrayList<SearchResult>)[position]?.type?.equals((items as ArrayList<SearchResult>)[position - 1]?.type) == true) {
        itemType
      } else {
        0
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if(mode == 0) {
      val match = items[position] as MatchesItem?

      when(getItemViewType(position)) {
        0 -> {
          (holder as FirstItemHolder).binding.apply {
            // Both logos are reset to the club placeholder on every bind before the match is set
            // on the binding.
            includedLayout.logoHome.setImageDrawable(ContextCompat.getDrawable(AppContext.context,
              R.drawable.avatar_club))
            includedLayout.logoAway.setImageDrawable(ContextCompat.getDrawable(AppContext.context,
              R.drawable.avatar_club))

            match?.let { this.setMatch(it) }

            // Tapping the score opens match details for this row's match through handleClick.
            includedLayout.scoreLayout.setOnClickListener { handleClick(match, holder) }
          }
        }
        itemType -> {
          (holder as SecondItemHolder).binding.apply {

            this.logoHome.setImageDrawable(ContextCompat.getDrawable(AppContext.context,
              R.drawable.avatar_club))
            this.logoAway.setImageDrawable(ContextCompat.getDrawable(AppContext.context,
              R.drawable.avatar_club))

            match?.let { this.setMatch(it) }

            this.scoreLayout.setOnClickListener { handleClick(match, holder) }
          }
        }
      }
    } else {
      val result = (items as ArrayList<SearchResult>)[position]
      val lastIndex: Int = (items as ArrayList<SearchResult>).size - 1
      // True for the last row, which also covers a one-item list. With three results, only
      // position 2 gets true.
      val onlyOne = if(lastIndex == 0) {
        true
      } else {
        position == (items as ArrayList<SearchResult>).size - 1
      }

      // True when the next row has a different type, so this row closes its group. The last row is
      // excluded first, which keeps position + 1 inside the list.
      val typeGroupEnd = if(onlyOne) {
        false
      } else result?.type != (items as ArrayList<SearchResult>)[position + 1]?.type

      // Branches on the holder's own view type, the one chosen when it was created, rather than
      // computing it again.
      when(holder.itemViewType) {
        0 -> {
          (holder as ThirdItemHolder).binding.apply {
             // Header rows navigate from the badge by result type; a type not listed here, or a
             // null result, does nothing on tap.
             this.content.badgeLayout.setOnClickListener {
              when(result?.type) {
                ObjectTypeEnum.PLAYER.value -> {
                  (owner as SearchFragment).findNavController().apply {
                    val destination =
                      ActionSearchDetailsFragmentToProfileFragment(result.id, result.source)
                    navigate(destination)
                  }
                }

                ObjectTypeEnum.CLUB_NEWS.value -> {
                  (owner as SearchFragment).findNavController().apply {
                    val destination = ActionSearchDetailsFragmentToNewsFragment(result.source!!, result.url!!)
                    navigate(destination)
                  }
                }

                ObjectTypeEnum.TOURNAMENT.value -> {
                  (owner as SearchFragment).findNavController().apply {
                    val destination = ActionSearchDetailsFragmentToLeagueFragment(result.id, result.source!!)
                    navigate(destination)
                  }
                }

                ObjectTypeEnum.VENTILATION.value -> {
                  (owner as SearchFragment).findNavController().apply {
                    val destination = ActionSearchDetailsFragmentToArticleFragment(
                      result.id,
                      result.source!!,
                      result.url!!
                    )
                    navigate(destination)
                  }
                }

                ObjectTypeEnum.TEAM.value -> {
                  (owner as SearchFragment).findNavController().apply {
                    val destination =
                      ActionSearchDetailsFragmentToClubTabGraph(result.id, result.source)
                    navigate(destination)
                  }
                }

                ObjectTypeEnum.MATCH.value -> {
                  (owner as SearchFragment).findNavController().apply {
                    val destination =
                      ActionSearchDetailsFragmentToMatchDetailsFragment(result.id, null)
                    navigate(destination)
                  }
                }
              }
            }

            // Flag is true only when a row of the same type follows. For types A, A, B the flags
            // are true, false, false.
            setFlag(!onlyOne && !typeGroupEnd)
            result?.let { setResult(it) }
          }
        }
        itemType -> {
          (holder as FourthItemHolder).binding.apply {
            setFlag(!onlyOne && !typeGroupEnd)

            holder.itemView.setOnClickListener {
              // Plain rows check VENTILATION first and open an article; the other types take the
              // same destinations as header rows.
              if(result?.type == ObjectTypeEnum.VENTILATION.value) {
                (owner as SearchFragment).findNavController().apply {
                  val destination = ActionSearchDetailsFragmentToArticleFragment(result.id, result.source!!, result.url!!)
                  navigate(destination)
                }
              } else {
                when(result?.type) {
                  ObjectTypeEnum.PLAYER.value -> {
                    (owner as SearchFragment).findNavController().apply {
                      val destination =
                        ActionSearchDetailsFragmentToProfileFragment(result.id, result.source)
                      navigate(destination)
                    }
                  }

                  ObjectTypeEnum.CLUB_NEWS.value -> {
                    (owner as SearchFragment).findNavController().apply {
                      val destination = ActionSearchDetailsFragmentToNewsFragment(result.source!!, result.url!!)
                      navigate(destination)
                    }
                  }

                  ObjectTypeEnum.TOURNAMENT.value -> {
                    (owner as SearchFragment).findNavController().apply {
                      val destination = ActionSearchDetailsFragmentToLeagueFragment(result.id, result.source!!)
                      navigate(destination)
                    }
                  }

                  ObjectTypeEnum.TEAM.value -> {
                    (owner as SearchFragment).findNavController().apply {
                      val destination =
                        ActionSearchDetailsFragmentToClubTabGraph(result.id, result.source)
                      navigate(destination)
                    }
                  }

                  ObjectTypeEnum.MATCH.value -> {
                    (owner as SearchFragment).findNavController().apply {
                      val destination =
                        ActionSearchDetailsFragmentToMatchDetailsFragment(result.id, null)
                      navigate(destination)
                    }
                  }
                }
              }
            }

            // Only MATCH and TOURNAMENT results get a placeholder logo here; other types keep
            // whatever the image view already shows.
            if(result?.type == ObjectTypeEnum.MATCH.value) {
              this.logoImage.setImageDrawable(ContextCompat.getDrawable(AppContext.context,
                R.drawable.avatar_club))
            } else if(result?.type == ObjectTypeEnum.TOURNAMENT.value ) {
              this.logoImage.setImageDrawable(ContextCompat.getDrawable(AppContext.context,
                R.drawable.avatar_liga))
            }

            result?.let { setResult(it) }
          }
        }
      }
    }
  }

  /**
   * In mode 0 the owner enum is set on the binding once, when the holder is created; in both modes
   * an unknown view type falls back to the plain-row layout.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    when(mode) {
      0 -> {
        val objectTypeEnum = owner as ObjectTypeEnum
        when(viewType) {
          0-> {
            val binding: SearchDetailsHeaderItemBinding =
              DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.search_details_header_item, parent, false)
            binding.objectType = objectTypeEnum
            FirstItemHolder(binding)
          }
          itemType -> {
            val binding: SearchDetailsItemBinding =
              DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.search_details_item, parent, false)
            binding.objectType = objectTypeEnum
            SecondItemHolder(binding)
          }
          else -> {
            val binding: SearchDetailsItemBinding =
              DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.search_details_item, parent, false)
            binding.objectType = objectTypeEnum
            SecondItemHolder(binding)
          }
        }
      }
      else -> {
        when(viewType) {
          0-> ThirdItemHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.search_result_header, parent, false))
          itemType -> FourthItemHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.search_result_item, parent, false))
          else -> FourthItemHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.search_result_item, parent, false))
        }
      }
    }

  companion object {
    /**
     * Navigates only when the item has a match id. The id is converted to Int, the whole item is
     * passed along, and the NavController is looked up from the row's view.
     */
    fun handleClick(item: MatchesItem?, holder: RecyclerView.ViewHolder) {
      val destination: NavDirections? = item?.match?.id?.let { id ->
        item.let {
          ActionSearchDetailsFragmentToMatchDetailsFragment(id.toInt(), it)
        }
      }
      destination?.let {
        Navigation.findNavController(holder.itemView).navigate(it)
      }
    }
  }
}
