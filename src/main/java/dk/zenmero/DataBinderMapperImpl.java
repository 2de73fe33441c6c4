/*
 * Implements the androidx DataBinderMapper by turning an inflated layout view into the binding
 * object for that layout. The static layoutCodes table gives each R.layout id a code from 1 to
 * 129, and getDataBinder uses the code to pick createBinding, tryCreatePart1 or tryCreatePart2, in
 * blocks of fifty. Each case accepts the view only if its root tag equals "layout/<name>_0" for
 * that layout. It then either hands the view to a one-argument binding constructor or reads slots
 * from an s_2.q array, builds the binding, clears tags, records it on the root and requests a
 * rebind.
 */
package dk.zenmero;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import app.ui.binding.CommentFieldBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import dk.zenmero.common.views.ViewPagerDisable;
import dk.zenmero.matches.FilterButton;
import dk.zenmero.mustacheSDK.OneClickButton;

import app.ui.binding.SearchBarBinding;
import app.ui.binding.FavoritesBinding;
import app.ui.binding.CalendarDayBinding;
import app.ui.binding.CalendarBinding2;
import app.ui.binding.CalendarBinding;
import app.ui.binding.FavoriteBinding;
import app.ui.binding.AdContainerBinding;
import app.ui.binding.AllTournamentsSwitchBinding;
import app.ui.binding.ArticleCardBinding;
import app.ui.binding.ArticleDetailBinding;
import app.ui.binding.WebPageBinding;
import app.ui.binding.ArticlePagerBinding;
import app.ui.binding.AuthTabsBinding;
import app.ui.binding.AuthorCardBinding;
import app.ui.binding.BackButtonBinding;
import app.ui.binding.BottomSheetDialogStatisticsBinding;
import app.ui.binding.ButtonTextBinding;
import app.ui.binding.ChangePasswordBinding;
import app.ui.binding.ClubDetailBinding;
import app.ui.binding.ChipBinding;
import app.ui.binding.MatchItemBindingImpl;
import app.ui.binding.MatchesItemBinding;
import app.ui.binding.MatchesItemBinding2;
import app.ui.binding.MatchItemBinding2;
import app.ui.binding.ClubMatchesBinding;
import app.ui.binding.CommentBinding;
import app.ui.binding.CommentItemBinding;
import app.ui.binding.CommentsBinding;
import app.ui.binding.ContainerBinding;
import app.ui.binding.ContainerBinding3;
import app.ui.binding.CountBinding;
import app.ui.binding.CreateUserBinding2;
import app.ui.binding.CreateUserBindingImpl;
import app.ui.binding.CreateUserDialogBinding;
import app.ui.binding.SingleLinearLayoutBinding;
import app.ui.binding.EditRemoveRowBinding;
import app.ui.binding.EmptyStateLayoutBinding;
import app.ui.binding.ExpandableRowsBinding;
import app.ui.binding.FavoriteItemBinding2;
import app.ui.binding.FavoritesBinding4;
import app.ui.binding.FeaturePlaceholderBinding;
import app.ui.binding.FeaturedItemBinding;
import app.ui.binding.FilterCellBinding;
import app.ui.binding.FrameBinding;
import app.ui.binding.FrontPageBinding;
import app.ui.binding.ImageTitleItemBinding;
import app.ui.binding.InputFieldBinding2;
import app.ui.binding.LeaderboardHeaderBinding;
import app.ui.binding.LeagueHeaderBinding2;
import app.ui.binding.LeagueHeaderBinding3;
import app.ui.binding.LeagueHeaderBindingImpl;
import app.ui.binding.LeagueItemBinding;
import app.ui.binding.LeagueItemBinding2;
import app.ui.binding.LeagueNameBinding;
import app.ui.binding.LineupItemBinding;
import app.ui.binding.LineupsItemBinding;
import app.ui.binding.LineupsItemBinding2;
import app.ui.binding.ListDividerBinding;
import app.ui.binding.LoadingButtonBinding;
import app.ui.binding.MainActivityBinding;
import app.ui.binding.MatchIncidentBinding;
import app.ui.binding.MatchIncidentBinding2;
import app.ui.binding.MatchItemBinding9;
import app.ui.binding.MatchDetailsBinding;
import app.ui.binding.MatchDetailsBindingImpl;
import app.ui.binding.MatchLineupsBinding;
import app.ui.binding.TournamentMatchBindingImpl;
import app.ui.binding.MatchTitleBinding;
import app.ui.binding.NewsListBinding2;
import app.ui.binding.NumberPickerDialogBinding;
import app.ui.binding.OddsRowBinding;
import app.ui.binding.OnboardingBinding;
import app.ui.binding.OnboardingBinding2;
import app.ui.binding.PhaseBinding2;
import app.ui.binding.PlaceholderBinding;
import app.ui.binding.PlaceholderBinding2;
import app.ui.binding.ProfileSettingsBinding;
import app.ui.binding.ProfileSettingsBinding2;
import app.ui.binding.ProgressBarBinding;
import app.ui.binding.RecyclerBinding;
import app.ui.binding.MatchDateBinding;
import app.ui.binding.SearchDetailsBinding;
import app.ui.binding.SearchFragmentBinding;
import app.ui.binding.SearchResultItemBinding;
import app.ui.binding.SearchResultItemBinding2;
import app.ui.binding.SearchToolbarBinding;
import app.ui.binding.ShowOlderBinding;
import app.ui.binding.SpeechBubbleBinding;
import app.ui.binding.StatusBannerBinding;
import app.ui.binding.TeamRowBinding;
import app.ui.binding.TextBinding;
import app.ui.binding.TextBinding2;
import app.ui.binding.SearchBinding;
import app.ui.binding.TextCardBinding;
import app.ui.binding.ColorBinding;
import app.ui.binding.ArticleItemBinding;
import app.ui.binding.ArticleItemBinding2;
import app.ui.binding.NewsListShimmerBinding;
import app.ui.binding.ToggleItemBinding;
import app.ui.binding.TextLabelBinding;
import app.ui.binding.TextRowBinding;
import app.ui.binding.TitleTextBinding;
import app.ui.binding.ToolbarBinding4;
import app.ui.binding.ToolbarBinding6;
import app.ui.binding.ToolbarWithTitleBinding2;
import app.ui.binding.TournamentPushBinding;
import app.ui.binding.TvGuideBinding;

import androidx.databinding.s_2;

import java.util.ArrayList;
import java.util.List;
import app.ui.binding.EditInputFieldBinding;
import app.ui.binding.HeaderListPagerBinding;
import app.ui.binding.InputFieldTextBinding;
import app.ui.binding.MatchIncidentBinding3;
import app.ui.binding.PlayersItemBinding;
import app.ui.binding.TableDetailsFragmentBinding;
import app.ui.binding.SearchDetailsItemBinding;
import app.ui.binding.ToolbarWithTitleBinding;
import app.ui.binding.ArticleTopItemBinding;
import app.ui.binding.ArticleWebItemBinding;
import app.ui.binding.SearchDetailsBinding;
import app.ui.binding.SearchFragmentBinding;
import app.ui.binding.MatchItemBinding10;
import app.ui.binding.MatchItemBinding4;
import app.ui.binding.ToolbarBinding2;
import app.ui.binding.MatchIncidentItemBinding;
import app.ui.binding.TournamentStandingBinding;
import app.ui.binding.MatchItemBinding8;
import app.ui.binding.TournamentItemBinding;
import app.ui.binding.FavoriteItemBinding4;
import app.ui.binding.FavoriteBinding;
import app.ui.binding.LoginBinding;
import app.ui.binding.LoginFragmentBinding;
import app.ui.binding.TextInverseListener;
import app.ui.binding.CreateUserBinding;

/**
 * Holds no instance state: every method reads only the static layoutCodes table and its own
 * arguments, so one instance can serve any number of calls. The entry points are getDataBinder for
 * one root view, getDataBinder for an array of roots, and getLayoutId for a tag string.
 * createBinding is public and static but expects a code from layoutCodes, not an R.layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Key is an R.layout id; value is this class's code for it, from 1 to 129. SparseIntArray.get
   * returns 0 for a key that was never put, and no code is 0, so every lookup here treats a result
   * of 0 or less as "not a layout of this mapper". The initial capacity of 129 equals the number
   * of put calls below, so filling the table never has to grow its arrays.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(129);

  static {
    // Codes follow the layout names in alphabetical order, and the code alone decides which method
    // builds the binding: 1 to 50 go to createBinding, 51 to 100 to tryCreatePart1, and 101 and up
    // to tryCreatePart2. A new layout therefore needs an entry here and a case with the same code
    // in the method that owns its block. Inserting a name in the middle of the list shifts every
    // later code, and every matching case number has to shift with it.
    layoutCodes.put(R.layout.activity_main, 1);
    layoutCodes.put(R.layout.ad_container, 2);
    layoutCodes.put(R.layout.article_advertising_item, 3);
    layoutCodes.put(R.layout.article_author_item, 4);
    layoutCodes.put(R.layout.article_authors_item, 5);
    layoutCodes.put(R.layout.article_buffer_item, 6);
    layoutCodes.put(R.layout.article_comment_item, 7);
    layoutCodes.put(R.layout.article_fetch_comments_item, 8);
    layoutCodes.put(R.layout.article_header_item, 9);
    layoutCodes.put(R.layout.article_input_item, 10);
    layoutCodes.put(R.layout.article_related, 11);
    layoutCodes.put(R.layout.article_search_result_header_item, 12);
    layoutCodes.put(R.layout.article_tag_item, 13);
    layoutCodes.put(R.layout.article_tags_item, 14);
    layoutCodes.put(R.layout.article_top_item, 15);
    layoutCodes.put(R.layout.article_web_container_item, 16);
    layoutCodes.put(R.layout.article_web_item, 17);
    layoutCodes.put(R.layout.bottom_sheet_dialog_create_user, 18);
    layoutCodes.put(R.layout.bottom_sheet_dialog_create_user_nagging, 19);
    layoutCodes.put(R.layout.bottom_sheet_dialog_favorite_item_edit, 20);
    layoutCodes.put(R.layout.bottom_sheet_dialog_favorite_item_settings, 21);
    layoutCodes.put(R.layout.bottom_sheet_dialog_forgot_password, 22);
    layoutCodes.put(R.layout.bottom_sheet_dialog_login, 23);
    layoutCodes.put(R.layout.bottom_sheet_dialog_login_or_create, 24);
    layoutCodes.put(R.layout.bottom_sheet_dialog_statistics, 25);
    layoutCodes.put(R.layout.button_green, 26);
    layoutCodes.put(R.layout.button_grey, 27);
    layoutCodes.put(R.layout.button_rounded, 28);
    layoutCodes.put(R.layout.calendar_day, 29);
    layoutCodes.put(R.layout.calendar_week, 30);
    layoutCodes.put(R.layout.choice_chip, 31);
    layoutCodes.put(R.layout.club_article_filter_item, 32);
    layoutCodes.put(R.layout.club_match_header_item, 33);
    layoutCodes.put(R.layout.club_match_item, 34);
    layoutCodes.put(R.layout.comment_counter, 35);
    layoutCodes.put(R.layout.device_not_supported_layout, 36);
    layoutCodes.put(R.layout.emptystate_layout, 37);
    layoutCodes.put(R.layout.favorite_item, 38);
    layoutCodes.put(R.layout.feature_tournament_item, 39);
    layoutCodes.put(R.layout.featured_article_item, 40);
    layoutCodes.put(R.layout.featured_favorite_header, 41);
    layoutCodes.put(R.layout.featured_item, 42);
    layoutCodes.put(R.layout.featured_phase_empty_item, 43);
    layoutCodes.put(R.layout.featured_phase_item, 44);
    layoutCodes.put(R.layout.featured_phase_knockout_item, 45);
    layoutCodes.put(R.layout.featured_phase_single_item, 46);
    layoutCodes.put(R.layout.featured_phase_team_no_item, 47);
    layoutCodes.put(R.layout.featured_player_item_row, 48);
    layoutCodes.put(R.layout.featured_tables_header, 49);
    // Code 50 is the last one in the first block: (50 - 1) / 50 is 0, so getDataBinder sends it to
    // createBinding, whose switch ends at case 50.
    layoutCodes.put(R.layout.featured_tables_header_favorit, 50);
    // Code 51 opens the second block: (51 - 1) / 50 is 1, so this layout is built in
    // tryCreatePart1 and not in createBinding.
    layoutCodes.put(R.layout.formation_lineup_item, 51);
    layoutCodes.put(R.layout.fragment_article, 52);
    layoutCodes.put(R.layout.fragment_article_pager_item, 53);
    layoutCodes.put(R.layout.fragment_article_search, 54);
    layoutCodes.put(R.layout.fragment_change_password, 55);
    layoutCodes.put(R.layout.fragment_club, 56);
    layoutCodes.put(R.layout.fragment_club_matches, 57);
    layoutCodes.put(R.layout.fragment_club_matches_page, 58);
    layoutCodes.put(R.layout.fragment_club_news, 59);
    layoutCodes.put(R.layout.fragment_favorites_configuration, 60);
    layoutCodes.put(R.layout.fragment_fullscreen_webview, 61);
    layoutCodes.put(R.layout.fragment_header_list_viewpager, 62);
    layoutCodes.put(R.layout.fragment_match_details, 63);
    layoutCodes.put(R.layout.fragment_match_details_formation, 64);
    layoutCodes.put(R.layout.fragment_match_details_info, 65);
    layoutCodes.put(R.layout.fragment_matches, 66);
    layoutCodes.put(R.layout.fragment_news, 67);
    layoutCodes.put(R.layout.fragment_news_pager, 68);
    layoutCodes.put(R.layout.fragment_onboarding, 69);
    layoutCodes.put(R.layout.fragment_onboarding_pager_item, 70);
    layoutCodes.put(R.layout.fragment_profile, 71);
    layoutCodes.put(R.layout.fragment_profile_push, 72);
    layoutCodes.put(R.layout.fragment_profile_settings, 73);
    layoutCodes.put(R.layout.fragment_search, 74);
    layoutCodes.put(R.layout.fragment_search_details, 75);
    layoutCodes.put(R.layout.fragment_table_details, 76);
    layoutCodes.put(R.layout.fragment_table_details_players_pager, 77);
    layoutCodes.put(R.layout.fragment_tables, 78);
    layoutCodes.put(R.layout.fragment_tv_guide, 79);
    layoutCodes.put(R.layout.header_medielogin, 80);
    layoutCodes.put(R.layout.input_field_edit_text, 81);
    layoutCodes.put(R.layout.input_field_text, 82);
    layoutCodes.put(R.layout.list_divider, 83);
    layoutCodes.put(R.layout.list_push, 84);
    layoutCodes.put(R.layout.match_details_all_phases_match_item, 85);
    layoutCodes.put(R.layout.match_details_away_team_substitute_item, 86);
    layoutCodes.put(R.layout.match_details_form_tv, 87);
    layoutCodes.put(R.layout.match_details_home_team_substitute_item, 88);
    layoutCodes.put(R.layout.match_details_knockout_phase_match_item, 89);
    layoutCodes.put(R.layout.match_details_odds_row, 90);
    layoutCodes.put(R.layout.match_details_standing_item, 91);
    layoutCodes.put(R.layout.match_details_substitutes_header, 92);
    layoutCodes.put(R.layout.match_details_tournament_match_item, 93);
    layoutCodes.put(R.layout.match_incident_footer, 94);
    layoutCodes.put(R.layout.match_incident_half_time, 95);
    layoutCodes.put(R.layout.match_incident_header, 96);
    layoutCodes.put(R.layout.match_incident_item, 97);
    layoutCodes.put(R.layout.match_item, 98);
    layoutCodes.put(R.layout.match_vote_graph, 99);
    // Code 100 still falls in the second block, since (100 - 1) / 50 is 1; tryCreatePart1 ends
    // with case 100.
    layoutCodes.put(R.layout.matches_all_tournaments_switch_cell, 100);
    // Code 101 starts the third block: (101 - 1) / 50 is 2, so this layout and every later one is
    // built in tryCreatePart2.
    layoutCodes.put(R.layout.matches_filter_button, 101);
    layoutCodes.put(R.layout.matches_filter_cell, 102);
    layoutCodes.put(R.layout.matches_login_nagging, 103);
    layoutCodes.put(R.layout.matches_section, 104);
    layoutCodes.put(R.layout.native_article_item, 105);
    layoutCodes.put(R.layout.news_article_filter_item, 106);
    layoutCodes.put(R.layout.news_item, 107);
    layoutCodes.put(R.layout.news_item_placeholder, 108);
    layoutCodes.put(R.layout.progress_bar, 109);
    layoutCodes.put(R.layout.reward_legend_row, 110);
    layoutCodes.put(R.layout.search_details_header_item, 111);
    layoutCodes.put(R.layout.search_details_item, 112);
    layoutCodes.put(R.layout.search_result_header, 113);
    layoutCodes.put(R.layout.search_result_item, 114);
    layoutCodes.put(R.layout.season_picker, 115);
    layoutCodes.put(R.layout.tabels_team_item, 116);
    layoutCodes.put(R.layout.tables_login_nagging, 117);
    layoutCodes.put(R.layout.title_header, 118);
    layoutCodes.put(R.layout.toolbar_favorites_configuration, 119);
    layoutCodes.put(R.layout.toolbar_matches, 120);
    layoutCodes.put(R.layout.toolbar_search, 121);
    layoutCodes.put(R.layout.toolbar_search_details, 122);
    layoutCodes.put(R.layout.toolbar_table_details, 123);
    layoutCodes.put(R.layout.toolbar_title_tv, 124);
    layoutCodes.put(R.layout.toolbar_tv_guide, 125);
    layoutCodes.put(R.layout.toolbar_with_search, 126);
    layoutCodes.put(R.layout.top_list_item, 127);
    layoutCodes.put(R.layout.tv_guide_header_item, 128);
    // Code 129 is the highest, and (129 - 1) / 50 is 2. A code of 151 would give (151 - 1) / 50 =
    // 3, for which the switch in getDataBinder has no case, so getDataBinder would return null for
    // it.
    layoutCodes.put(R.layout.tv_guide_item, 129);
  }

  /**
   * Returns one other mapper, the androidx base-adapters mapper. The data-binding runtime merges
   * the mappers that each mapper lists here, so it can also resolve the layouts and ids owned by
   * that library.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new list and a new base-adapters mapper are created on every call; this class caches
    // nothing.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /** The layout of a root tag "layout/NAME_0", or 0 for a tag of no layout of this mapper. */
  @Override
  public final int getLayoutId(String tag) {
    // Cheap string checks come before any reflection: a null tag, one not starting with "layout/"
    // or one not ending in "_0" yields 0 at once. For example, "layout/news_item_1" fails the
    // suffix test and "binding_3" fails the prefix test, so neither reaches getField.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // The resource name is the tag with its 7-character "layout/" prefix and its 2-character
      // "_0" suffix cut off. For "layout/fragment_news_0", of length 22, substring(7, 20) gives
      // "fragment_news". getField looks that name up among the public fields of R.layout, and
      // getInt(null) reads it as a static int field, which yields the layout's resource id.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // R.layout can hold a field for a layout that has no entry in layoutCodes. Such an id gives
      // 0 from layoutCodes.get, so the method answers 0 and its result stays limited to layouts
      // listed in the table.
      return layoutCodes.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // A name with no matching field raises NoSuchFieldException, and a field that cannot be
      // accessed raises IllegalAccessException. Both are ReflectiveOperationException subtypes and
      // map to 0, the same answer as for a tag of the wrong shape.
      return 0;
    }
  }

  /** The bindings name their variables by number only (no BR class), so no id has a name. */
  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Builds the binding for one inflated root view. layoutId is the R.layout id; it is turned into
   * this class's code first, and only the code is passed on to the block methods. The result is
   * null when the layout is not in layoutCodes or when the block method has no case for the code.
   * A view whose tag names a different layout makes the chosen case throw
   * IllegalArgumentException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, android.view.View view, int layoutId) {
    // Example: R.layout.fragment_match_details gives 63 here, while an id that was never put into
    // layoutCodes gives 0 and skips straight to the final return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The plain tag of the root is kept as an Object and handed on unchanged, because each case
      // compares it with its own expected string.
      final Object tag = view.getTag();
      // The tag check runs only for known layouts, so an unknown layout with an untagged view
      // still returns null rather than throwing. A known layout whose root has no tag cannot be
      // matched to its case, so it fails here with a RuntimeException before any case runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // Codes 1 to 50 give (code - 1) / 50 == 0; for example, code 13 gives 12 / 50 == 0 and
        // reaches the article_tag_item case. Every code from 1 to 50 has a case in createBinding,
        // so the result is a binding or an IllegalArgumentException, never null. createBinding
        // takes its arguments in the order code, view, tag, unlike the two part methods, which
        // take view, tag, code.
        case 0: {
          return createBinding(localizedLayoutId, view, tag);
        }
        // Codes 51 to 100 give (code - 1) / 50 == 1. For example, code 63 gives 62 / 50 == 1, and
        // tryCreatePart1 matches case 63 for fragment_match_details. A null answer means that
        // method has no case for the code, and the break falls through to the final return null.
        case (1): {
          ViewDataBinding result = tryCreatePart1(view, tag, localizedLayoutId);
          if (result != null) {
            return result;
          }
          break;
        }
        // Codes 101 to 150 give (code - 1) / 50 == 2; for example, code 129 gives 128 / 50 == 2.
        // The table ends at 129, so no listed code reaches a fourth block.
        case (2): {
          ViewDataBinding result = tryCreatePart2(view, tag, localizedLayoutId);
          if (result != null) {
            return result;
          }
          break;
        }
      }
    }
    // Reached for a layout not in layoutCodes, or for a listed code whose block method returned
    // null. Callers must treat null as "this mapper has no binding for the view".
    return null;
  }

  /**
   * Builds bindings for codes 51 to 100. Every case first compares the tag with the exact string
   * "layout/<name>_0" for its own layout. A mismatch throws IllegalArgumentException naming the
   * layout and the tag received, so a view inflated from one layout but passed with another
   * layout's id fails loudly instead of being wrapped by the wrong binding class. A code without a
   * case falls out of the switch, and the method returns null.
   */
  private ViewDataBinding tryCreatePart1(View view, Object tag, int localizedLayoutId) {
    switch(localizedLayoutId) {
      // This is the one-argument shape: the binding class receives only the root view, and nothing
      // beyond the tag check happens here. Whatever further setup that binding needs is inside its
      // constructor.
      case (51): {
        // The literal is the receiver of equals, so a tag that is not a String compares unequal
        // and leads to the throw below instead of a ClassCastException. Tags are compared in full;
        // a tag ending in "_1" for this same layout would not pass.
        if ("layout/formation_lineup_item_0".equals(tag)) {
          return new LineupItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for formation_lineup_item is invalid. Received: " + tag);
      }
      case (52): {
        if ("layout/fragment_article_0".equals(tag)) {
          Object lookupTable = ArticlePagerBinding.viewsWithIds;
          // This is the inline shape, shared by many cases. s_2.q is called with the root view, a
          // slot count (5 here), an include table (null here) and a view-id table taken from the
          // binding class. The returned array is then read by fixed index and each slot is cast.
          // The highest index read, 4, is one below the count. A cast throws ClassCastException if
          // a slot holds a view of another type, so the indices and types here must match whatever
          // s_2.q places in each slot.
          Object[] bindings = s_2.q(view, 5, null, ArticlePagerBinding.viewsWithIds);
          ViewPagerDisable pager = (ViewPagerDisable) bindings[4];
          AppCompatButton button = (AppCompatButton) bindings[3];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          ImageView image = (ImageView) bindings[2];
          ConstraintLayout headerLayout = (ConstraintLayout) bindings[1];
          ArticlePagerBinding binding = new ArticlePagerBinding(null, view, pager, button, rootLayout, image, headerLayout);
          // -1L has all 64 bits set, so every bit of the binding's flag field starts out marked
          // before invalidateAll runs below.
          binding.dirtyFlags = -1L;
          // Clears the plain tag of the views this binding keeps. Keyed tags set with setTag(int,
          // Object) are stored apart from the plain tag and are not touched by this.
          rootLayout.setTag(null);
          headerLayout.setTag(null);
          // setRootTag is the ViewDataBinding method that records this binding on the root view,
          // so a later lookup of the binding for that view finds it. It comes after the tags are
          // cleared and before invalidateAll, the order every inline case here follows.
          binding.setRootTag(view);
          // Asks the binding to run its first rebind, so the views receive their bound values once
          // the binding is fully set up.
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_article is invalid. Received: " + tag);
      }
      case (53): {
        if ("layout/fragment_article_pager_item_0".equals(tag)) {
          return new ArticleDetailBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_article_pager_item is invalid. Received: " + tag);
      }
      case (54): {
        if ("layout/fragment_article_search_0".equals(tag)) {
          return new SearchBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_article_search is invalid. Received: " + tag);
      }
      case (55): {
        if ("layout/fragment_change_password_0".equals(tag)) {
          Object lookupTable = ChangePasswordBinding.VIEW_IDS;
          // Twelve slots, with indices 0 to 11. The constructor receives the root view and
          // headerView only. Every other slot is still cast, so a view of an unexpected type at
          // any of those slots throws ClassCastException here.
          Object[] bindings = s_2.q(view, 12, null, ChangePasswordBinding.VIEW_IDS);
          ConstraintLayout contentLayout = (ConstraintLayout) bindings[2];
          AppCompatButton saveButton = (AppCompatButton) bindings[4];
          Guideline passwordGuideline = (Guideline) bindings[6];
          EditText passwordInput = (EditText) bindings[7];
          ConstraintLayout passwordLayout = (ConstraintLayout) bindings[5];
          Guideline repeatGuideline = (Guideline) bindings[9];
          EditText repeatInput = (EditText) bindings[10];
          ConstraintLayout repeatLayout = (ConstraintLayout) bindings[8];
          AppCompatButton cancelButton = (AppCompatButton) bindings[11];
          View headerView = (View) bindings[1];
          TextView titleText = (TextView) bindings[3];
          ChangePasswordBinding binding = new ChangePasswordBinding(null, view, headerView);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // Slot 0 is cleared through a cast alone, since it has no local variable; headerView is
          // the only other view whose plain tag is cleared.
          headerView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case (56): {
        if ("layout/fragment_club_0".equals(tag)) {
          return new ClubDetailBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_club is invalid. Received: " + tag);
      }
      case (57): {
        if ("layout/fragment_club_matches_0".equals(tag)) {
          // With a slot count of 1 and both tables null, only slot 0 is read. That single
          // ConstraintLayout is both the view the binding keeps and the view whose tag is cleared.
          ConstraintLayout container = (ConstraintLayout) s_2.q(view, 1, null, null)[0];
          ContainerBinding binding = new ContainerBinding(null, view, container);
          binding.dirtyFlags = -1L;
          container.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_club_matches is invalid. Received: " + tag);
      }
      case (58): {
        if ("layout/fragment_club_matches_page_0".equals(tag)) {
          Object lookupTable = ClubMatchesBinding.viewIdIndex;
          // Two slots: slot 0 is the outer ConstraintLayout, cleared below without a local, and
          // slot 1 is the RecyclerView handed to the constructor.
          Object[] bindings = s_2.q(view, 2, null, ClubMatchesBinding.viewIdIndex);
          RecyclerView list = (RecyclerView) bindings[1];
          ClubMatchesBinding binding = new ClubMatchesBinding(null, view, list);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_club_matches_page is invalid. Received: " + tag);
      }
      case (59): {
        if ("layout/fragment_club_news_0".equals(tag)) {
          Object lookupTable = NewsListBinding2.sViewsWithIds;
          Object[] bindings = s_2.q(view, 2, null, NewsListBinding2.sViewsWithIds);
          RecyclerView list = (RecyclerView) bindings[1];
          NewsListBinding2 binding = new NewsListBinding2(null, view, list);
          // Some binding classes name their flag field mDirtyFlags and others dirtyFlags. Each
          // case writes the field its own class declares, always with the value -1L.
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_club_news is invalid. Received: " + tag);
      }
      case (60): {
        if ("layout/fragment_favorites_configuration_0".equals(tag)) {
          return new FavoritesBinding4(view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorites_configuration is invalid. Received: " + tag);
      }
      case (61): {
        if ("layout/fragment_fullscreen_webview_0".equals(tag)) {
          Object lookupTable = WebPageBinding.sViewsWithIds;
          // Four slots, 0 to 3: the button, header layout and WebView come from slots 2, 1 and 3.
          // Besides slot 0, the header layout is the only view whose tag is cleared.
          Object[] bindings = s_2.q(view, 4, null, WebPageBinding.sViewsWithIds);
          AppCompatButton closeButton = (AppCompatButton) bindings[2];
          ConstraintLayout headerLayout = (ConstraintLayout) bindings[1];
          WebView webView = (WebView) bindings[3];
          WebPageBinding binding = new WebPageBinding(null, view, closeButton, headerLayout, webView);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          headerLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_fullscreen_webview is invalid. Received: " + tag);
      }
      case (62): {
        if ("layout/fragment_header_list_viewpager_0".equals(tag)) {
          Object lookupTable = HeaderListPagerBinding.viewIdMap;
          // Here slot 0 is cast to FrameLayout rather than ConstraintLayout, and it is passed to
          // the constructor as well as tag-cleared. The slot-0 type differs from case to case and
          // has to match what that slot holds.
          Object[] bindings = s_2.q(view, 3, null, HeaderListPagerBinding.viewIdMap);
          ViewPager2 pager = (ViewPager2) bindings[2];
          RecyclerView headerList = (RecyclerView) bindings[1];
          FrameLayout rootLayout = (FrameLayout) bindings[0];
          HeaderListPagerBinding binding = new HeaderListPagerBinding(null, view, pager, headerList, rootLayout);
          binding.mDirtyFlags = -1L;
          headerList.setTag(null);
          rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_header_list_viewpager is invalid. Received: " + tag);
      }
      case (63): {
        if ("layout/fragment_match_details_0".equals(tag)) {
          return new MatchDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_details is invalid. Received: " + tag);
      }
      case (64): {
        if ("layout/fragment_match_details_formation_0".equals(tag)) {
          return new MatchLineupsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_details_formation is invalid. Received: " + tag);
      }
      case (65): {
        if ("layout/fragment_match_details_info_0".equals(tag)) {
          return new MatchDetailsBindingImpl(view);
        }
        // Same failure rule as every case: the message names this layout and shows the tag that
        // actually arrived.
        throw new IllegalArgumentException("The tag for fragment_match_details_info is invalid. Received: " + tag);
      }
      case (66): {
        if ("layout/fragment_matches_0".equals(tag)) {
          return new CalendarBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_matches is invalid. Received: " + tag);
      }
      case (67): {
        if ("layout/fragment_news_0".equals(tag)) {
          return new FrontPageBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
      }
      case (68): {
        if ("layout/fragment_news_pager_0".equals(tag)) {
          return new NewsListShimmerBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_pager is invalid. Received: " + tag);
      }
      case (69): {
        if ("layout/fragment_onboarding_0".equals(tag)) {
          return new OnboardingBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
      }
      case (70): {
        if ("layout/fragment_onboarding_pager_item_0".equals(tag)) {
          Object lookupTable = OnboardingBinding2.viewIndexes;
          Object[] bindings = s_2.q(view, 4, null, OnboardingBinding2.viewIndexes);
          TextView bodyText = (TextView) bindings[3];
          TextView titleText = (TextView) bindings[2];
          ImageView image = (ImageView) bindings[1];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          OnboardingBinding2 binding = new OnboardingBinding2(null, view, bodyText, titleText, image, rootLayout);
          binding.dirtyFlags = -1L;
          rootLayout.setTag(null);
          // Instead of calling setRootTag, this case stores the binding directly under the library
          // id R.id.dataBinding as a keyed tag on the root view. Keyed tags live apart from the
          // plain tag, so clearing the plain tag of rootLayout above does not remove it. Code 114
          // uses the same form.
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_pager_item is invalid. Received: " + tag);
      }
      case (71): {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new ProfileSettingsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case (72): {
        if ("layout/fragment_profile_push_0".equals(tag)) {
          Object lookupTable = TournamentPushBinding.sViewsWithIds;
          // Eight slots, 0 to 7. The button and header come from slots 3 and 1, the two lists from
          // slots 5 and 7, and their titles from slots 4 and 6.
          Object[] bindings = s_2.q(view, 8, null, TournamentPushBinding.sViewsWithIds);
          AppCompatButton button = (AppCompatButton) bindings[3];
          ConstraintLayout contentLayout = (ConstraintLayout) bindings[2];
          ListView firstList = (ListView) bindings[5];
          View headerView = (View) bindings[1];
          TextView firstTitle = (TextView) bindings[4];
          TextView secondTitle = (TextView) bindings[6];
          ListView secondList = (ListView) bindings[7];
          TournamentPushBinding binding = new TournamentPushBinding(null, view, button, firstList, headerView, firstTitle, secondTitle, secondList);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          headerView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_profile_push is invalid. Received: " + tag);
      }
      case (73): {
        if ("layout/fragment_profile_settings_0".equals(tag)) {
          Object lookupTable = ProfileSettingsBinding2.viewIdIndexes;
          // The largest slot count in this method: 22 slots, indices 0 to 21. Slot 0 is cast to
          // NestedScrollView, not ConstraintLayout. The info text, header view and header title
          // are the children whose plain tags are cleared below.
          Object[] bindings = s_2.q(view, 22, null, ProfileSettingsBinding2.viewIdIndexes);
          TextView infoText = (TextView) bindings[3];
          AppCompatButton actionButton = (AppCompatButton) bindings[5];
          ConstraintLayout privacyRow = (ConstraintLayout) bindings[16];
          ConstraintLayout deleteRow = (ConstraintLayout) bindings[20];
          TextView deleteText = (TextView) bindings[21];
          ConstraintLayout versionRow = (ConstraintLayout) bindings[17];
          TextView versionText = (TextView) bindings[19];
          TextView versionLabel = (TextView) bindings[18];
          ConstraintLayout termsRow = (ConstraintLayout) bindings[14];
          TextView termsText = (TextView) bindings[15];
          TextView passwordText = (TextView) bindings[12];
          ConstraintLayout passwordRow = (ConstraintLayout) bindings[10];
          Guideline passwordGuideline = (Guideline) bindings[11];
          ConstraintLayout accountLayout = (ConstraintLayout) bindings[4];
          ConstraintLayout settingsLayout = (ConstraintLayout) bindings[6];
          ConstraintLayout pushRow = (ConstraintLayout) bindings[13];
          TextView emailText = (TextView) bindings[8];
          ConstraintLayout emailRow = (ConstraintLayout) bindings[7];
          Guideline emailGuideline = (Guideline) bindings[9];
          View headerView = (View) bindings[1];
          TextView headerTitle = (TextView) bindings[2];
          // Argument order is fixed by the constructor, not by slot number: infoText (slot 3)
          // comes first and headerTitle (slot 2) last. Adding a view therefore means matching the
          // constructor's parameter order, not the array's.
          ProfileSettingsBinding2 binding = new ProfileSettingsBinding2(null, view, infoText, actionButton, deleteRow, versionRow, termsRow, headerView, headerTitle);
          binding.dirtyFlags = -1L;
          infoText.setTag(null);
          ((NestedScrollView) bindings[0]).setTag(null);
          headerView.setTag(null);
          headerTitle.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_profile_settings is invalid. Received: " + tag);
      }
      case (74): {
        if ("layout/fragment_search_0".equals(tag)) {
          return new SearchFragmentBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case (75): {
        if ("layout/fragment_search_details_0".equals(tag)) {
          return new SearchDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_details is invalid. Received: " + tag);
      }
      case (76): {
        if ("layout/fragment_table_details_0".equals(tag)) {
          return new TableDetailsFragmentBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_table_details is invalid. Received: " + tag);
      }
      case (77): {
        if ("layout/fragment_table_details_players_pager_0".equals(tag)) {
          Object lookupTable = ExpandableRowsBinding.VIEW_ID_INDICES;
          // Five slots with a CardView at slot 0. Among the children, only titleText is
          // tag-cleared, and the constructor takes titleText and the LinearLayout from slot 2.
          Object[] bindings = s_2.q(view, 5, null, ExpandableRowsBinding.VIEW_ID_INDICES);
          TextView titleText = (TextView) bindings[1];
          LinearLayout rowsLayout = (LinearLayout) bindings[3];
          TextView moreText = (TextView) bindings[4];
          LinearLayout headerLayout = (LinearLayout) bindings[2];
          ExpandableRowsBinding binding = new ExpandableRowsBinding(null, view, titleText, headerLayout);
          binding.mDirtyFlags = -1L;
          titleText.setTag(null);
          ((CardView) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_table_details_players_pager is invalid. Received: " + tag);
      }
      case (78): {
        if ("layout/fragment_tables_0".equals(tag)) {
          return new FavoritesBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_tables is invalid. Received: " + tag);
      }
      case (79): {
        if ("layout/fragment_tv_guide_0".equals(tag)) {
          return new TvGuideBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_tv_guide is invalid. Received: " + tag);
      }
      case (80): {
        if ("layout/header_medielogin_0".equals(tag)) {
          return new BackButtonBinding(view);
        }
        throw new IllegalArgumentException("The tag for header_medielogin is invalid. Received: " + tag);
      }
      case (81): {
        if ("layout/input_field_edit_text_0".equals(tag)) {
          return new EditInputFieldBinding(view);
        }
        throw new IllegalArgumentException("The tag for input_field_edit_text is invalid. Received: " + tag);
      }
      case (82): {
        if ("layout/input_field_text_0".equals(tag)) {
          return new InputFieldTextBinding(view);
        }
        throw new IllegalArgumentException("The tag for input_field_text is invalid. Received: " + tag);
      }
      case (83): {
        if ("layout/list_divider_0".equals(tag)) {
          return new ListDividerBinding(view);
        }
        throw new IllegalArgumentException("The tag for list_divider is invalid. Received: " + tag);
      }
      case (84): {
        if ("layout/list_push_0".equals(tag)) {
          return new ImageTitleItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for list_push is invalid. Received: " + tag);
      }
      case (85): {
        if ("layout/match_details_all_phases_match_item_0".equals(tag)) {
          return new MatchItemBinding10(view);
        }
        throw new IllegalArgumentException("The tag for match_details_all_phases_match_item is invalid. Received: " + tag);
      }
      case (86): {
        if ("layout/match_details_away_team_substitute_item_0".equals(tag)) {
          return new LineupsItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for match_details_away_team_substitute_item is invalid. Received: " + tag);
      }
      case (87): {
        if ("layout/match_details_form_tv_0".equals(tag)) {
          Object lookupTable = TextBinding2.sViewsWithIds;
          // Two slots: the TextView at slot 1 is passed to the constructor, and the
          // ConstraintLayout at slot 0 only has its tag cleared. Codes 58 and 59 have the same
          // shape and differ in binding class and in the type at slot 1.
          Object[] bindings = s_2.q(view, 2, null, TextBinding2.sViewsWithIds);
          TextView formText = (TextView) bindings[1];
          TextBinding2 binding = new TextBinding2(null, view, formText);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for match_details_form_tv is invalid. Received: " + tag);
      }
      case (88): {
        if ("layout/match_details_home_team_substitute_item_0".equals(tag)) {
          return new LineupsItemBinding2(view);
        }
        throw new IllegalArgumentException("The tag for match_details_home_team_substitute_item is invalid. Received: " + tag);
      }
      case (89): {
        if ("layout/match_details_knockout_phase_match_item_0".equals(tag)) {
          return new TournamentMatchBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for match_details_knockout_phase_match_item is invalid. Received: " + tag);
      }
      case (90): {
        if ("layout/match_details_odds_row_0".equals(tag)) {
          return new OddsRowBinding(view);
        }
        throw new IllegalArgumentException("The tag for match_details_odds_row is invalid. Received: " + tag);
      }
      case (91): {
        if ("layout/match_details_standing_item_0".equals(tag)) {
          return new TournamentStandingBinding(view);
        }
        throw new IllegalArgumentException("The tag for match_details_standing_item is invalid. Received: " + tag);
      }
      case (92): {
        if ("layout/match_details_substitutes_header_0".equals(tag)) {
          return new TitleTextBinding(view);
        }
        throw new IllegalArgumentException("The tag for match_details_substitutes_header is invalid. Received: " + tag);
      }
      case (93): {
        if ("layout/match_details_tournament_match_item_0".equals(tag)) {
          return new MatchItemBinding4(view);
        }
        throw new IllegalArgumentException("The tag for match_details_tournament_match_item is invalid. Received: " + tag);
      }
      case (94): {
        if ("layout/match_incident_footer_0".equals(tag)) {
          return new MatchIncidentBinding(view);
        }
        throw new IllegalArgumentException("The tag for match_incident_footer is invalid. Received: " + tag);
      }
      case (95): {
        if ("layout/match_incident_half_time_0".equals(tag)) {
          return new MatchIncidentBinding2(view);
        }
        throw new IllegalArgumentException("The tag for match_incident_half_time is invalid. Received: " + tag);
      }
      case (96): {
        if ("layout/match_incident_header_0".equals(tag)) {
          return new MatchIncidentBinding3(view);
        }
        throw new IllegalArgumentException("The tag for match_incident_header is invalid. Received: " + tag);
      }
      case (97): {
        if ("layout/match_incident_item_0".equals(tag)) {
          return new MatchIncidentItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for match_incident_item is invalid. Received: " + tag);
      }
      case (98): {
        if ("layout/match_item_0".equals(tag)) {
          return new MatchItemBinding8(view);
        }
        throw new IllegalArgumentException("The tag for match_item is invalid. Received: " + tag);
      }
      // Code 100 is the last case in this method. Any code from 51 to 100 that has no case here
      // falls to the return null below.
      case (100): {
        if ("layout/matches_all_tournaments_switch_cell_0".equals(tag)) {
          Object lookupTable = AllTournamentsSwitchBinding.sViewsWithIds;
          Object[] bindings = s_2.q(view, 2, null, AllTournamentsSwitchBinding.sViewsWithIds);
          SwitchCompat toggle = (SwitchCompat) bindings[1];
          AllTournamentsSwitchBinding binding = new AllTournamentsSwitchBinding(null, view, toggle);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for matches_all_tournaments_switch_cell is invalid. Received: " + tag);
      }
    }
    // Reached only for a code with no case here; getDataBinder then returns null as well.
    return null;
  }

  /**
   * Builds bindings for codes 101 to 129 under the same contract as tryCreatePart1: each layout
   * needs an exact tag match, a mismatch throws IllegalArgumentException, and a code with no case
   * returns null.
   */
  private ViewDataBinding tryCreatePart2(View view, Object tag, int localizedLayoutId) {
    switch(localizedLayoutId) {
      case (101): {
        if ("layout/matches_filter_button_0".equals(tag)) {
          Object lookupTable = CountBinding.sViewsWithIds;
          // Three slots: slot 2 is the count text and slot 1 the title text, passed to the
          // constructor in that order. Slot 0 is a ConstraintLayout that only has its tag cleared.
          Object[] bindings = s_2.q(view, 3, null, CountBinding.sViewsWithIds);
          TextView countText = (TextView) bindings[2];
          TextView titleText = (TextView) bindings[1];
          CountBinding binding = new CountBinding(null, view, countText, titleText);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for matches_filter_button is invalid. Received: " + tag);
      }
      case (102): {
        if ("layout/matches_filter_cell_0".equals(tag)) {
          // Both tables are null, so the call gets only the root and the count. The two
          // FilterButton views at slots 1 and 2 are still read from the array, and they and the
          // LinearLayout at slot 0 all have their plain tags cleared.
          Object[] bindings = s_2.q(view, 3, null, null);
          FilterButton firstFilter = (FilterButton) bindings[1];
          FilterButton secondFilter = (FilterButton) bindings[2];
          FilterCellBinding binding = new FilterCellBinding(null, view, firstFilter, secondFilter);
          binding.dirtyFlags = -1L;
          firstFilter.setTag(null);
          secondFilter.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for matches_filter_cell is invalid. Received: " + tag);
      }
      case (103): {
        if ("layout/matches_login_nagging_0".equals(tag)) {
          Object lookupTable = CreateUserBindingImpl.sViewsWithIds;
          // Four slots with a CardView at slot 0. The constructor receives the button from slot 3;
          // the TextViews at slots 1 and 2 are cast into locals.
          Object[] bindings = s_2.q(view, 4, null, CreateUserBindingImpl.sViewsWithIds);
          AppCompatButton button = (AppCompatButton) bindings[3];
          TextView titleText = (TextView) bindings[1];
          TextView bodyText = (TextView) bindings[2];
          CreateUserBindingImpl binding = new CreateUserBindingImpl(null, view, button);
          binding.mDirtyFlags = -1L;
          ((CardView) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for matches_login_nagging is invalid. Received: " + tag);
      }
      case (104): {
        if ("layout/matches_section_0".equals(tag)) {
          Object lookupTable = TournamentItemBinding.VIEW_IDS;
          // Nine slots, 0 to 8. The constructor takes progressBar, matchesLayout, logoImage,
          // subtitleText and titleText. All of these except matchesLayout are tag-cleared, as is
          // the CardView at slot 0.
          Object[] bindings = s_2.q(view, 9, null, TournamentItemBinding.VIEW_IDS);
          LinearLayout footerLayout = (LinearLayout) bindings[8];
          ProgressBar progressBar = (ProgressBar) bindings[4];
          LinearLayout matchesLayout = (LinearLayout) bindings[7];
          LinearLayout contentLayout = (LinearLayout) bindings[6];
          LinearLayout headerRow = (LinearLayout) bindings[5];
          ImageView logoImage = (ImageView) bindings[1];
          TextView subtitleText = (TextView) bindings[3];
          TextView titleText = (TextView) bindings[2];
          TournamentItemBinding binding = new TournamentItemBinding(null, view, progressBar, matchesLayout, logoImage, subtitleText, titleText);
          binding.dirtyFlags = -1L;
          progressBar.setTag(null);
          ((CardView) bindings[0]).setTag(null);
          logoImage.setTag(null);
          subtitleText.setTag(null);
          titleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for matches_section is invalid. Received: " + tag);
      }
      case (105): {
        if ("layout/native_article_item_0".equals(tag)) {
          return new ArticleItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for native_article_item is invalid. Received: " + tag);
      }
      case (106): {
        if ("layout/news_article_filter_item_0".equals(tag)) {
          // ToggleItemBinding serves three layouts, told apart here only by the second argument: 0
          // for news_article_filter_item, 1 for top_list_item (code 127) and 2 for button_rounded
          // (code 28).
          return new ToggleItemBinding(view, 0);
        }
        throw new IllegalArgumentException("The tag for news_article_filter_item is invalid. Received: " + tag);
      }
      case (107): {
        if ("layout/news_item_0".equals(tag)) {
          return new ArticleItemBinding2(view);
        }
        throw new IllegalArgumentException("The tag for news_item is invalid. Received: " + tag);
      }
      case (108): {
        if ("layout/news_item_placeholder_0".equals(tag)) {
          return new FeaturePlaceholderBinding(view);
        }
        throw new IllegalArgumentException("The tag for news_item_placeholder is invalid. Received: " + tag);
      }
      case (109): {
        if ("layout/progress_bar_0".equals(tag)) {
          return new ProgressBarBinding(view);
        }
        throw new IllegalArgumentException("The tag for progress_bar is invalid. Received: " + tag);
      }
      case (110): {
        if ("layout/reward_legend_row_0".equals(tag)) {
          return new StatusBannerBinding(view);
        }
        throw new IllegalArgumentException("The tag for reward_legend_row is invalid. Received: " + tag);
      }
      case (111): {
        if ("layout/search_details_header_item_0".equals(tag)) {
          return new MatchDateBinding(view);
        }
        throw new IllegalArgumentException("The tag for search_details_header_item is invalid. Received: " + tag);
      }
      case (112): {
        if ("layout/search_details_item_0".equals(tag)) {
          return new SearchDetailsItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for search_details_item is invalid. Received: " + tag);
      }
      case (113): {
        if ("layout/search_result_header_0".equals(tag)) {
          return new SearchResultItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for search_result_header is invalid. Received: " + tag);
      }
      case (114): {
        if ("layout/search_result_item_0".equals(tag)) {
          // Four slots with both tables null. Every slot is kept, passed to the constructor and
          // tag-cleared, with a RelativeLayout at slot 0.
          Object[] bindings = s_2.q(view, 4, null, null);
          ConstraintLayout contentLayout = (ConstraintLayout) bindings[3];
          TextView nameText = (TextView) bindings[2];
          RelativeLayout rootLayout = (RelativeLayout) bindings[0];
          ImageView logoImage = (ImageView) bindings[1];
          SearchResultItemBinding2 binding = new SearchResultItemBinding2(null, view, contentLayout, nameText, rootLayout, logoImage);
          binding.dirtyFlags = -1L;
          contentLayout.setTag(null);
          nameText.setTag(null);
          rootLayout.setTag(null);
          logoImage.setTag(null);
          // As in case 70, the binding is stored as the keyed R.id.dataBinding tag instead of
          // through setRootTag, after all four plain tags are cleared.
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for search_result_item is invalid. Received: " + tag);
      }
      case (115): {
        if ("layout/season_picker_0".equals(tag)) {
          Object lookupTable = NumberPickerDialogBinding.sViewsWithIds;
          // Three slots: the FrameLayout at slot 1 and the NumberPicker at slot 2 go to the
          // constructor, and the LinearLayout at slot 0 is tag-cleared.
          Object[] bindings = s_2.q(view, 3, null, NumberPickerDialogBinding.sViewsWithIds);
          FrameLayout pickerFrame = (FrameLayout) bindings[1];
          NumberPicker picker = (NumberPicker) bindings[2];
          NumberPickerDialogBinding binding = new NumberPickerDialogBinding(null, view, pickerFrame, picker);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for season_picker is invalid. Received: " + tag);
      }
      case (116): {
        if ("layout/tabels_team_item_0".equals(tag)) {
          return new TeamRowBinding(view);
        }
        throw new IllegalArgumentException("The tag for tabels_team_item is invalid. Received: " + tag);
      }
      case (117): {
        if ("layout/tables_login_nagging_0".equals(tag)) {
          Object lookupTable = CreateUserBinding2.sViewsWithIds;
          // Three slots with a CardView at slot 0; the constructor receives the button from slot
          // 2.
          Object[] bindings = s_2.q(view, 3, null, CreateUserBinding2.sViewsWithIds);
          AppCompatButton button = (AppCompatButton) bindings[2];
          TextView titleText = (TextView) bindings[1];
          CreateUserBinding2 binding = new CreateUserBinding2(null, view, button);
          binding.mDirtyFlags = -1L;
          ((CardView) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for tables_login_nagging is invalid. Received: " + tag);
      }
      case (118): {
        if ("layout/title_header_0".equals(tag)) {
          return new MatchTitleBinding(view);
        }
        throw new IllegalArgumentException("The tag for title_header is invalid. Received: " + tag);
      }
      case (119): {
        if ("layout/toolbar_favorites_configuration_0".equals(tag)) {
          return new ToolbarBinding2(view);
        }
        throw new IllegalArgumentException("The tag for toolbar_favorites_configuration is invalid. Received: " + tag);
      }
      case (120): {
        if ("layout/toolbar_matches_0".equals(tag)) {
          return new SearchBarBinding(view);
        }
        throw new IllegalArgumentException("The tag for toolbar_matches is invalid. Received: " + tag);
      }
      case (121): {
        if ("layout/toolbar_search_0".equals(tag)) {
          return new ToolbarBinding4(view);
        }
        throw new IllegalArgumentException("The tag for toolbar_search is invalid. Received: " + tag);
      }
      case (122): {
        if ("layout/toolbar_search_details_0".equals(tag)) {
          return new ToolbarWithTitleBinding(view);
        }
        throw new IllegalArgumentException("The tag for toolbar_search_details is invalid. Received: " + tag);
      }
      case (123): {
        if ("layout/toolbar_table_details_0".equals(tag)) {
          return new ToolbarBinding6(view);
        }
        throw new IllegalArgumentException("The tag for toolbar_table_details is invalid. Received: " + tag);
      }
      case (124): {
        if ("layout/toolbar_title_tv_0".equals(tag)) {
          return new TextBinding(view);
        }
        throw new IllegalArgumentException("The tag for toolbar_title_tv is invalid. Received: " + tag);
      }
      case (125): {
        if ("layout/toolbar_tv_guide_0".equals(tag)) {
          return new ToolbarWithTitleBinding2(view);
        }
        throw new IllegalArgumentException("The tag for toolbar_tv_guide is invalid. Received: " + tag);
      }
      case (126): {
        if ("layout/toolbar_with_search_0".equals(tag)) {
          return new SearchToolbarBinding(view);
        }
        throw new IllegalArgumentException("The tag for toolbar_with_search is invalid. Received: " + tag);
      }
      case (127): {
        if ("layout/top_list_item_0".equals(tag)) {
          // Second of the three ToggleItemBinding layouts, selected by the argument 1.
          return new ToggleItemBinding(view, 1);
        }
        throw new IllegalArgumentException("The tag for top_list_item is invalid. Received: " + tag);
      }
      case (128): {
        if ("layout/tv_guide_header_item_0".equals(tag)) {
          return new MatchesItemBinding2(view);
        }
        throw new IllegalArgumentException("The tag for tv_guide_header_item is invalid. Received: " + tag);
      }
      case (129): {
        if ("layout/tv_guide_item_0".equals(tag)) {
          return new MatchItemBinding9(view);
        }
        throw new IllegalArgumentException("The tag for tv_guide_item is invalid. Received: " + tag);
      }
    }
    // Every code from 101 to 129 has a case above, so this line is reached only for a code outside
    // that range.
    return null;
  }

  /**
   * Array form, used for views with several roots. It returns null for an empty array and throws
   * when the layout is in layoutCodes but the first view has no tag. In every other case it
   * returns null, so no layout here is built from a view array.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, android.view.View[] views, int layoutId) {
    // The empty array is checked first so that views[0] is never read out of bounds.
    if(views.length == 0) {
      return null;
    }
    // Only views[0] is checked for a tag, and only for layouts this mapper lists; an unlisted
    // layout returns null even when views[0] is untagged.
    if(layoutCodes.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Whenever the tag check passes, the answer is null, whatever layoutId is.
    return null;
  }

  /**
   * Builds bindings for codes 1 to 50. Here layoutId is the code from layoutCodes, not an R.layout
   * id, so a caller outside getDataBinder must translate first. For example,
   * R.layout.activity_main maps to 1, and createBinding(1, view, "layout/activity_main_0") returns
   * a MainActivityBinding. App resource ids are far above 50, so passing a raw id matches no case
   * and returns null.
   */
  public static ViewDataBinding createBinding(int layoutId, View view, Object tag) {
    switch (layoutId) {
      case 1:
        if ("layout/activity_main_0".equals(tag)) {
          return new MainActivityBinding(view);
        }
        // The message carries the tag that was received, so a log shows which layout the view
        // really came from, for example "layout/button_grey_0" arriving at this case.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      case 2:
        if ("layout/ad_container_0".equals(tag)) {
          // Single-slot form: with a count of 1 and no tables, slot 0 is the FrameLayout that the
          // binding keeps and whose tag is cleared.
          FrameLayout container = (FrameLayout) s_2.q(view, 1, null, null)[0];
          AdContainerBinding binding = new AdContainerBinding(null, view, container);
          binding.dirtyFlags = -1L;
          container.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for ad_container is invalid. Received: " + tag);
      case 3:
        if ("layout/article_advertising_item_0".equals(tag)) {
          FrameLayout container = (FrameLayout) s_2.q(view, 1, null, null)[0];
          // Same steps as code 2 but with a different binding class, FrameBinding; both layouts
          // are read as a single FrameLayout at slot 0.
          FrameBinding binding = new FrameBinding(null, view, container);
          binding.dirtyFlags = -1L;
          container.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for article_advertising_item is invalid. Received: " + tag);
      case 4:
        if ("layout/article_author_item_0".equals(tag)) {
          return new AuthorCardBinding(view);
        }
        throw new IllegalArgumentException("The tag for article_author_item is invalid. Received: " + tag);
      case 5:
        if ("layout/article_authors_item_0".equals(tag)) {
          Object[] bindings = s_2.q(view, 1, null, null);
          // This constructor takes an int, the root view and null. Slot 0, cast to RecyclerView,
          // is used only to clear its plain tag.
          PlaceholderBinding binding = new PlaceholderBinding(0, view, null);
          binding.mDirtyFlags = -1L;
          ((RecyclerView) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for article_authors_item is invalid. Received: " + tag);
      case 6:
        if ("layout/article_buffer_item_0".equals(tag)) {
          return new PlaceholderBinding2(view);
        }
        throw new IllegalArgumentException("The tag for article_buffer_item is invalid. Received: " + tag);
      case 7:
        if ("layout/article_comment_item_0".equals(tag)) {
          return new CommentBinding(view);
        }
        throw new IllegalArgumentException("The tag for article_comment_item is invalid. Received: " + tag);
      case 8:
        if ("layout/article_fetch_comments_item_0".equals(tag)) {
          return new ShowOlderBinding(view);
        }
        throw new IllegalArgumentException("The tag for article_fetch_comments_item is invalid. Received: " + tag);
      case 9:
        if ("layout/article_header_item_0".equals(tag)) {
          return new CommentsBinding(view);
        }
        throw new IllegalArgumentException("The tag for article_header_item is invalid. Received: " + tag);
      case 10:
        if ("layout/article_input_item_0".equals(tag)) {
          return new CommentFieldBinding(view);
        }
        throw new IllegalArgumentException("The tag for article_input_item is invalid. Received: " + tag);
      case 11:
        if ("layout/article_related_0".equals(tag)) {
          return new CommentItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for article_related is invalid. Received: " + tag);
      case 12:
        if ("layout/article_search_result_header_item_0".equals(tag)) {
          return new TextCardBinding(view);
        }
        throw new IllegalArgumentException("The tag for article_search_result_header_item is invalid. Received: " + tag);
      case 13:
        if ("layout/article_tag_item_0".equals(tag)) {
          Object lookupTable = FavoriteItemBinding4.viewIdMap;
          // Six slots. The two divider views (slots 5 and 4), the image, the root ConstraintLayout
          // and both texts all go to the constructor. The dividers are the only ones whose tags
          // are not cleared.
          Object[] bindings = s_2.q(view, 6, null, FavoriteItemBinding4.viewIdMap);
          View firstDivider = (View) bindings[5];
          View secondDivider = (View) bindings[4];
          ImageView imageView = (ImageView) bindings[1];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          TextView primaryText = (TextView) bindings[3];
          TextView secondaryText = (TextView) bindings[2];
          FavoriteItemBinding4 binding = new FavoriteItemBinding4(null, view, firstDivider, secondDivider, imageView, rootLayout, primaryText, secondaryText);
          binding.dirtyFlags = -1L;
          imageView.setTag(null);
          rootLayout.setTag(null);
          primaryText.setTag(null);
          secondaryText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for article_tag_item is invalid. Received: " + tag);
      case 14:
        if ("layout/article_tags_item_0".equals(tag)) {
          Object lookupTable = RecyclerBinding.sViewsWithIds;
          // Two slots: the RecyclerView at slot 1 goes to the constructor, and the
          // ConstraintLayout at slot 0 only has its tag cleared. Code 58 in tryCreatePart1 follows
          // the same pattern.
          Object[] bindings = s_2.q(view, 2, null, RecyclerBinding.sViewsWithIds);
          RecyclerView list = (RecyclerView) bindings[1];
          RecyclerBinding binding = new RecyclerBinding(null, view, list);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for article_tags_item is invalid. Received: " + tag);
      case 15:
        if ("layout/article_top_item_0".equals(tag)) {
          return new ArticleTopItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for article_top_item is invalid. Received: " + tag);
      case 16:
        if ("layout/article_web_container_item_0".equals(tag)) {
          Object lookupTable = ContainerBinding3.sViewsWithIds;
          // Same two-slot pattern as code 14, with a FrameLayout at slot 1 instead of a list.
          Object[] bindings = s_2.q(view, 2, null, ContainerBinding3.sViewsWithIds);
          FrameLayout container = (FrameLayout) bindings[1];
          ContainerBinding3 binding = new ContainerBinding3(null, view, container);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for article_web_container_item is invalid. Received: " + tag);
      case 17:
        if ("layout/article_web_item_0".equals(tag)) {
          // Single-slot form like code 2, except that the WebView's tag is cleared below through
          // the binding's webView field rather than through the local variable.
          WebView webView = (WebView) s_2.q(view, 1, null, null)[0];
          ArticleWebItemBinding binding = new ArticleWebItemBinding(null, view, webView);
          binding.dirtyFlags = -1L;
          binding.webView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for article_web_item is invalid. Received: " + tag);
      case 18:
        if ("layout/bottom_sheet_dialog_create_user_0".equals(tag)) {
          return new CreateUserBinding(view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_create_user is invalid. Received: " + tag);
      case 19:
        if ("layout/bottom_sheet_dialog_create_user_nagging_0".equals(tag)) {
          Object lookupTable = CreateUserDialogBinding.VIEW_IDS;
          // Eight slots. Only the image from slot 1 and the button from slot 7 go to the
          // constructor. The rows and texts at slots 2 to 6 are cast into locals, and only the
          // ConstraintLayout at slot 0 has its tag cleared.
          Object[] bindings = s_2.q(view, 8, null, CreateUserDialogBinding.VIEW_IDS);
          ImageView image = (ImageView) bindings[1];
          AppCompatButton button = (AppCompatButton) bindings[7];
          LinearLayout firstRow = (LinearLayout) bindings[5];
          LinearLayout secondRow = (LinearLayout) bindings[6];
          TextView titleText = (TextView) bindings[2];
          TextView bodyText = (TextView) bindings[4];
          TextView subtitleText = (TextView) bindings[3];
          CreateUserDialogBinding binding = new CreateUserDialogBinding(null, view, image, button);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_create_user_nagging is invalid. Received: " + tag);
      case 20:
        if ("layout/bottom_sheet_dialog_favorite_item_edit_0".equals(tag)) {
          Object lookupTable = EditRemoveRowBinding.VIEW_ID_INDICES;
          // Six slots. The divider view at slot 3 is the only child passed to the constructor, and
          // slot 0 is the only view whose tag is cleared.
          Object[] bindings = s_2.q(view, 6, null, EditRemoveRowBinding.VIEW_ID_INDICES);
          ImageView editIcon = (ImageView) bindings[2];
          RelativeLayout editRow = (RelativeLayout) bindings[1];
          ImageView removeIcon = (ImageView) bindings[5];
          RelativeLayout removeRow = (RelativeLayout) bindings[4];
          View divider = (View) bindings[3];
          EditRemoveRowBinding binding = new EditRemoveRowBinding(null, view, divider);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_favorite_item_edit is invalid. Received: " + tag);
      case 21:
        if ("layout/bottom_sheet_dialog_favorite_item_settings_0".equals(tag)) {
          Object lookupTable = FavoriteItemBinding2.sIncludes;
          // First case here that passes an include table as the third argument; there are sixteen
          // slots, 0 to 15. Slots 7 and 8 hold binding objects rather than views: a
          // ButtonTextBinding and a LoadingButtonBinding. These are the same classes built
          // directly for button_grey (code 27) and button_green (code 26).
          Object[] bindings = s_2.q(view, 16, FavoriteItemBinding2.sIncludes, FavoriteItemBinding2.sViewsWithIds);
          LinearLayout optionsLayout = (LinearLayout) bindings[6];
          FrameLayout secondFrame = (FrameLayout) bindings[10];
          TextView infoText = (TextView) bindings[11];
          ImageView imageView = (ImageView) bindings[1];
          RelativeLayout thirdRow = (RelativeLayout) bindings[15];
          SwitchCompat thirdSwitch = (SwitchCompat) bindings[5];
          FrameLayout firstFrame = (FrameLayout) bindings[9];
          RelativeLayout firstRow = (RelativeLayout) bindings[13];
          SwitchCompat firstSwitch = (SwitchCompat) bindings[3];
          ButtonTextBinding greyButton = (ButtonTextBinding) bindings[7];
          RelativeLayout secondRow = (RelativeLayout) bindings[14];
          SwitchCompat secondSwitch = (SwitchCompat) bindings[4];
          LoadingButtonBinding greenButton = (LoadingButtonBinding) bindings[8];
          TextView titleText = (TextView) bindings[2];
          View divider = (View) bindings[12];
          // Thirteen values go to the constructor in its own order, including the two included
          // bindings, so the outer binding holds both its views and its nested bindings.
          FavoriteItemBinding2 binding = new FavoriteItemBinding2(null, view, optionsLayout, secondFrame, imageView, thirdSwitch, firstFrame, firstSwitch,
              greyButton, secondSwitch, greenButton, titleText, divider);
          binding.mDirtyFlags = -1L;
          optionsLayout.setTag(null);
          imageView.setTag(null);
          thirdSwitch.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          firstSwitch.setTag(null);
          // Each included binding is linked to this one with setContainedBinding, the
          // ViewDataBinding method that records the outer binding on the nested one. The null
          // check lets an include slot come back empty without failing. All links are made before
          // setRootTag and invalidateAll.
          ViewDataBinding greyButtonBinding = greyButton;
          if (greyButtonBinding != null) {
            binding.setContainedBinding(greyButtonBinding);
          }
          secondSwitch.setTag(null);
          ViewDataBinding greenButtonBinding = greenButton;
          if (greenButtonBinding != null) {
            binding.setContainedBinding(greenButtonBinding);
          }
          titleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_favorite_item_settings is invalid. Received: " + tag);
      case 22:
        if ("layout/bottom_sheet_dialog_forgot_password_0".equals(tag)) {
          Object lookupTable = LoginBinding.sIncludes;
          // Five slots, with an include table but no view-id table. Slots 2, 3 and 4 hold included
          // bindings: a SingleLinearLayoutBinding header, an InputFieldBinding2 email field and a
          // LoadingButtonBinding. Slots 0 and 1 are layouts whose tags are cleared after the
          // includes are linked.
          Object[] bindings = s_2.q(view, 5, LoginBinding.sIncludes, null);
          InputFieldBinding2 emailField = (InputFieldBinding2) bindings[3];
          LoadingButtonBinding submitButton = (LoadingButtonBinding) bindings[4];
          SingleLinearLayoutBinding header = (SingleLinearLayoutBinding) bindings[2];
          LoginBinding binding = new LoginBinding(null, view, emailField, submitButton, header);
          // The TextInverseListener takes the finished binding, so it can only be created after
          // the constructor returns; it is assigned before the flags and invalidateAll. Index 2 is
          // used here, while the login case uses 0 and 1 for its two fields.
          binding.inputBinding = new TextInverseListener(binding, 2);
          binding.dirtyFlags = -1L;
          ViewDataBinding emailFieldBinding = emailField;
          if (emailFieldBinding != null) {
            binding.setContainedBinding(emailFieldBinding);
          }
          ViewDataBinding submitButtonBinding = submitButton;
          if (submitButtonBinding != null) {
            binding.setContainedBinding(submitButtonBinding);
          }
          ViewDataBinding headerBinding = header;
          if (headerBinding != null) {
            binding.setContainedBinding(headerBinding);
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          ((LinearLayout) bindings[1]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_forgot_password is invalid. Received: " + tag);
      case 23:
        if ("layout/bottom_sheet_dialog_login_0".equals(tag)) {
          Object lookupTable = LoginFragmentBinding.includes;
          // Eight slots with both tables. Slots 2 to 5 hold four included bindings: the header,
          // the email field, the password field and the login button. Slots 6 and 7 hold two plain
          // TextViews.
          Object[] bindings = s_2.q(view, 8, LoginFragmentBinding.includes, LoginFragmentBinding.viewIdMap);
          InputFieldBinding2 emailField = (InputFieldBinding2) bindings[3];
          TextView secondLinkText = (TextView) bindings[7];
          SingleLinearLayoutBinding header = (SingleLinearLayoutBinding) bindings[2];
          LoadingButtonBinding loginButton = (LoadingButtonBinding) bindings[5];
          TextView firstLinkText = (TextView) bindings[6];
          InputFieldBinding2 passwordField = (InputFieldBinding2) bindings[4];
          LoginFragmentBinding binding = new LoginFragmentBinding(null, view, emailField, secondLinkText, header, loginButton, firstLinkText, passwordField);
          // Two listeners, with indices 0 and 1, stored in emailInput and passwordInput. As in the
          // forgot-password case, they are created after the constructor because each takes the
          // binding itself.
          binding.emailInput = new TextInverseListener(binding, 0);
          binding.passwordInput = new TextInverseListener(binding, 1);
          binding.dirtyFlags = -1L;
          ViewDataBinding emailFieldBinding = emailField;
          if (emailFieldBinding != null) {
            binding.setContainedBinding(emailFieldBinding);
          }
          ViewDataBinding headerBinding = header;
          if (headerBinding != null) {
            binding.setContainedBinding(headerBinding);
          }
          ViewDataBinding loginButtonBinding = loginButton;
          if (loginButtonBinding != null) {
            binding.setContainedBinding(loginButtonBinding);
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          ((LinearLayout) bindings[1]).setTag(null);
          // The password field is linked after the two layouts' tags are cleared, while the other
          // three includes are linked before. All four are linked before setRootTag.
          ViewDataBinding passwordFieldBinding = passwordField;
          if (passwordFieldBinding != null) {
            binding.setContainedBinding(passwordFieldBinding);
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_login is invalid. Received: " + tag);
      case 24:
        if ("layout/bottom_sheet_dialog_login_or_create_0".equals(tag)) {
          Object lookupTable = AuthTabsBinding.INCLUDES;
          // Seven slots. Slots 2 and 3 hold the grey and green button bindings, the same two
          // classes included by code 21. The pager and tab layout come from slots 5 and 6, and the
          // close icon from slot 4.
          Object[] bindings = s_2.q(view, 7, AuthTabsBinding.INCLUDES, AuthTabsBinding.VIEW_IDS);
          LinearLayout buttonsLayout = (LinearLayout) bindings[1];
          ImageView closeIcon = (ImageView) bindings[4];
          LoadingButtonBinding greenButton = (LoadingButtonBinding) bindings[3];
          ButtonTextBinding greyButton = (ButtonTextBinding) bindings[2];
          ViewPager2 pager = (ViewPager2) bindings[5];
          TabLayout tabs = (TabLayout) bindings[6];
          AuthTabsBinding binding = new AuthTabsBinding(null, view, buttonsLayout, closeIcon, greenButton, greyButton, pager, tabs);
          binding.mDirtyFlags = -1L;
          // buttonsLayout at slot 1 is tag-cleared before the includes are linked, and slot 0
          // after them; the pager, tabs and icon keep their tags.
          buttonsLayout.setTag(null);
          ViewDataBinding greenButtonBinding = greenButton;
          if (greenButtonBinding != null) {
            binding.setContainedBinding(greenButtonBinding);
          }
          ViewDataBinding greyButtonBinding = greyButton;
          if (greyButtonBinding != null) {
            binding.setContainedBinding(greyButtonBinding);
          }
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_login_or_create is invalid. Received: " + tag);
      case 25:
        if ("layout/bottom_sheet_dialog_statistics_0".equals(tag)) {
          return new BottomSheetDialogStatisticsBinding(view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_statistics is invalid. Received: " + tag);
      case 26:
        if ("layout/button_green_0".equals(tag)) {
          // LoadingButtonBinding is built here for a standalone button_green view; it is also the
          // class found in include slots of codes 21, 22, 23 and 24.
          return new LoadingButtonBinding(view);
        }
        throw new IllegalArgumentException("The tag for button_green is invalid. Received: " + tag);
      case 27:
        if ("layout/button_grey_0".equals(tag)) {
          // Single-slot form: the AppCompatButton at slot 0 is kept and tag-cleared. Its
          // ButtonTextBinding class is also what include slots of codes 21 and 24 hold.
          AppCompatButton button = (AppCompatButton) s_2.q(view, 1, null, null)[0];
          ButtonTextBinding binding = new ButtonTextBinding(null, view, button);
          binding.dirtyFlags = -1L;
          button.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for button_grey is invalid. Received: " + tag);
      case 28:
        if ("layout/button_rounded_0".equals(tag)) {
          // Third ToggleItemBinding layout, selected by the argument 2; codes 106 and 127 use 0
          // and 1.
          return new ToggleItemBinding(view, 2);
        }
        throw new IllegalArgumentException("The tag for button_rounded is invalid. Received: " + tag);
      case 29:
        if ("layout/calendar_day_0".equals(tag)) {
          return new CalendarDayBinding(view);
        }
        throw new IllegalArgumentException("The tag for calendar_day is invalid. Received: " + tag);
      case 30:
        if ("layout/calendar_week_0".equals(tag)) {
          return new CalendarBinding2(view);
        }
        throw new IllegalArgumentException("The tag for calendar_week is invalid. Received: " + tag);
      case 31:
        if ("layout/choice_chip_0".equals(tag)) {
          return new ChipBinding(view);
        }
        throw new IllegalArgumentException("The tag for choice_chip is invalid. Received: " + tag);
      case 32:
        if ("layout/club_article_filter_item_0".equals(tag)) {
          return new ColorBinding(view);
        }
        throw new IllegalArgumentException("The tag for club_article_filter_item is invalid. Received: " + tag);
      case 33:
        if ("layout/club_match_header_item_0".equals(tag)) {
          Object lookupTable = MatchItemBindingImpl.sIncludes;
          // Four slots. Slot 1 holds an AdContainerBinding, the same class built directly for
          // ad_container, and slot 2 a MatchesItemBinding.
          Object[] bindings = s_2.q(view, 4, MatchItemBindingImpl.sIncludes, MatchItemBindingImpl.sViewsWithIds);
          AdContainerBinding adContainer = (AdContainerBinding) bindings[1];
          MatchesItemBinding matchRow = (MatchesItemBinding) bindings[2];
          TextView titleText = (TextView) bindings[3];
          MatchItemBindingImpl binding = new MatchItemBindingImpl(null, view, adContainer, matchRow, titleText);
          binding.mDirtyFlags = -1L;
          // Both includes are linked before the LinearLayout at slot 0 has its tag cleared. The
          // TextView at slot 3 is passed to the constructor but keeps its tag.
          ViewDataBinding adContainerBinding = adContainer;
          if (adContainerBinding != null) {
            binding.setContainedBinding(adContainerBinding);
          }
          ViewDataBinding matchRowBinding = matchRow;
          if (matchRowBinding != null) {
            binding.setContainedBinding(matchRowBinding);
          }
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for club_match_header_item is invalid. Received: " + tag);
      case 34:
        if ("layout/club_match_item_0".equals(tag)) {
          return new MatchItemBinding2(view);
        }
        throw new IllegalArgumentException("The tag for club_match_item is invalid. Received: " + tag);
      case 35:
        if ("layout/comment_counter_0".equals(tag)) {
          return new SpeechBubbleBinding(view);
        }
        throw new IllegalArgumentException("The tag for comment_counter is invalid. Received: " + tag);
      case 36:
        if ("layout/device_not_supported_layout_0".equals(tag)) {
          return new TextRowBinding(view);
        }
        throw new IllegalArgumentException("The tag for device_not_supported_layout is invalid. Received: " + tag);
      case 37:
        if ("layout/emptystate_layout_0".equals(tag)) {
          Object lookupTable = EmptyStateLayoutBinding.sViewsWithIds;
          // Eight slots. All eight views go to the constructor, including two OneClickButton
          // instances at slots 6 and 7, but only the ConstraintLayout at slot 0 has its tag
          // cleared.
          Object[] bindings = s_2.q(view, 8, null, EmptyStateLayoutBinding.sViewsWithIds);
          LinearLayout buttonsLayout = (LinearLayout) bindings[5];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          OneClickButton primaryButton = (OneClickButton) bindings[6];
          OneClickButton secondaryButton = (OneClickButton) bindings[7];
          ImageView image = (ImageView) bindings[2];
          TextView messageText = (TextView) bindings[4];
          TextView titleText = (TextView) bindings[3];
          LinearLayout contentLayout = (LinearLayout) bindings[1];
          EmptyStateLayoutBinding binding = new EmptyStateLayoutBinding(null, view, buttonsLayout, rootLayout, primaryButton, secondaryButton, image,
              messageText, titleText, contentLayout);
          binding.mDirtyFlags = -1L;
          rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for emptystate_layout is invalid. Received: " + tag);
      case 38:
        if ("layout/favorite_item_0".equals(tag)) {
          return new FavoriteBinding(view);
        }
        throw new IllegalArgumentException("The tag for favorite_item is invalid. Received: " + tag);
      case 39:
        if ("layout/feature_tournament_item_0".equals(tag)) {
          Object lookupTable = LeagueItemBinding2.VIEWS_WITH_IDS;
          // Four slots with the CardView at slot 0, which is passed to the constructor and is the
          // only view whose tag is cleared.
          Object[] bindings = s_2.q(view, 4, null, LeagueItemBinding2.VIEWS_WITH_IDS);
          View background = (View) bindings[1];
          CardView card = (CardView) bindings[0];
          TextView nameText = (TextView) bindings[2];
          ImageView logo = (ImageView) bindings[3];
          LeagueItemBinding2 binding = new LeagueItemBinding2(null, view, background, card, nameText, logo);
          binding.mDirtyFlags = -1L;
          card.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for feature_tournament_item is invalid. Received: " + tag);
      case 40:
        if ("layout/featured_article_item_0".equals(tag)) {
          return new ArticleCardBinding(view);
        }
        throw new IllegalArgumentException("The tag for featured_article_item is invalid. Received: " + tag);
      case 41:
        if ("layout/featured_favorite_header_0".equals(tag)) {
          return new TextLabelBinding(view);
        }
        throw new IllegalArgumentException("The tag for featured_favorite_header is invalid. Received: " + tag);
      case 42:
        if ("layout/featured_item_0".equals(tag)) {
          return new FeaturedItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for featured_item is invalid. Received: " + tag);
      case 43:
        if ("layout/featured_phase_empty_item_0".equals(tag)) {
          Object lookupTable = LeagueHeaderBinding2.viewIdMap;
          Object[] bindings = s_2.q(view, 4, null, LeagueHeaderBinding2.viewIdMap);
          TextView messageText = (TextView) bindings[2];
          LinearLayout contentLayout = (LinearLayout) bindings[3];
          LinearLayout headerLayout = (LinearLayout) bindings[1];
          // Same constructor shape as code 5: an int, the root view and null. The other slots are
          // cast into locals, and the CardView at slot 0 is the one view whose tag is cleared.
          LeagueHeaderBinding2 binding = new LeagueHeaderBinding2(0, view, null);
          binding.dirtyFlags = -1L;
          ((CardView) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for featured_phase_empty_item is invalid. Received: " + tag);
      case 44:
        if ("layout/featured_phase_item_0".equals(tag)) {
          Object lookupTable = PhaseBinding2.sViewsWithIds;
          // Codes 44 and 46 read the same six-slot pattern: title at 1, header row at 2, column
          // row at 3, matches at 4 and footer at 5. Both pass footer, matches and title to the
          // constructor. They differ in the slot-0 cast: CardView here and LinearLayout for code
          // 46.
          Object[] bindings = s_2.q(view, 6, null, PhaseBinding2.sViewsWithIds);
          LinearLayout footerLayout = (LinearLayout) bindings[5];
          LinearLayout matchesLayout = (LinearLayout) bindings[4];
          TextView titleText = (TextView) bindings[1];
          LinearLayout columnsRow = (LinearLayout) bindings[3];
          LinearLayout headerRow = (LinearLayout) bindings[2];
          PhaseBinding2 binding = new PhaseBinding2(null, view, footerLayout, matchesLayout, titleText);
          binding.mDirtyFlags = -1L;
          titleText.setTag(null);
          ((CardView) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for featured_phase_item is invalid. Received: " + tag);
      case 45:
        if ("layout/featured_phase_knockout_item_0".equals(tag)) {
          Object lookupTable = LeagueHeaderBinding3.sViewsWithIds;
          // Codes 45 and 47 share an eight-slot pattern with different binding classes: title 1,
          // subtitle 2, header row 3, matches 4, logo 5, button 6, footer 7. Both pass footer,
          // logo, subtitle and title to the constructor and clear the subtitle, title and slot-0
          // tags.
          Object[] bindings = s_2.q(view, 8, null, LeagueHeaderBinding3.sViewsWithIds);
          LinearLayout footerLayout = (LinearLayout) bindings[7];
          AppCompatButton actionButton = (AppCompatButton) bindings[6];
          ImageView logo = (ImageView) bindings[5];
          TextView subtitleText = (TextView) bindings[2];
          TextView titleText = (TextView) bindings[1];
          LinearLayout matchesLayout = (LinearLayout) bindings[4];
          LinearLayout headerRow = (LinearLayout) bindings[3];
          LeagueHeaderBinding3 binding = new LeagueHeaderBinding3(null, view, footerLayout, logo, subtitleText, titleText);
          binding.mDirtyFlags = -1L;
          subtitleText.setTag(null);
          titleText.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for featured_phase_knockout_item is invalid. Received: " + tag);
      case 46:
        if ("layout/featured_phase_single_item_0".equals(tag)) {
          Object lookupTable = LeaderboardHeaderBinding.sViewsWithIds;
          Object[] bindings = s_2.q(view, 6, null, LeaderboardHeaderBinding.sViewsWithIds);
          LinearLayout footerLayout = (LinearLayout) bindings[5];
          LinearLayout matchesLayout = (LinearLayout) bindings[4];
          TextView titleText = (TextView) bindings[1];
          LinearLayout columnsRow = (LinearLayout) bindings[3];
          LinearLayout headerRow = (LinearLayout) bindings[2];
          LeaderboardHeaderBinding binding = new LeaderboardHeaderBinding(null, view, footerLayout, matchesLayout, titleText);
          binding.mDirtyFlags = -1L;
          titleText.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for featured_phase_single_item is invalid. Received: " + tag);
      case 47:
        if ("layout/featured_phase_team_no_item_0".equals(tag)) {
          Object lookupTable = LeagueHeaderBindingImpl.sViewsWithIds;
          Object[] bindings = s_2.q(view, 8, null, LeagueHeaderBindingImpl.sViewsWithIds);
          LinearLayout footerLayout = (LinearLayout) bindings[7];
          AppCompatButton actionButton = (AppCompatButton) bindings[6];
          ImageView logo = (ImageView) bindings[5];
          TextView subtitleText = (TextView) bindings[2];
          TextView titleText = (TextView) bindings[1];
          LinearLayout matchesLayout = (LinearLayout) bindings[4];
          LinearLayout headerRow = (LinearLayout) bindings[3];
          LeagueHeaderBindingImpl binding = new LeagueHeaderBindingImpl(null, view, footerLayout, logo, subtitleText, titleText);
          binding.mDirtyFlags = -1L;
          subtitleText.setTag(null);
          titleText.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for featured_phase_team_no_item is invalid. Received: " + tag);
      case 48:
        if ("layout/featured_player_item_row_0".equals(tag)) {
          return new PlayersItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for featured_player_item_row is invalid. Received: " + tag);
      case 49:
        if ("layout/featured_tables_header_0".equals(tag)) {
          return new LeagueItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for featured_tables_header is invalid. Received: " + tag);
      case 50:
        if ("layout/featured_tables_header_favorit_0".equals(tag)) {
          return new LeagueNameBinding(view);
        }
        throw new IllegalArgumentException("The tag for featured_tables_header_favorit is invalid. Received: " + tag);
    }
    // Reached for any code outside 1 to 50, for example a raw R.layout id passed to this public
    // method.
    return null;
  }
}
