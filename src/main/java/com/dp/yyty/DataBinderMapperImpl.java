/*
 * Creates data-binding objects for the app's 60 layouts and converts between layout resource ids,
 * root view tags and binding variable names. A static SparseIntArray maps each R.layout id to a
 * local number from 1 to 60. getDataBinder switches on that number, checks that the root view's
 * tag equals the one expected "layout/<name>_0" string, and constructs the matching *BindingImpl.
 * getLayoutId goes the other way, from that tag string back to the R.layout id, through a HashMap
 * that is loaded on first use, and convertBrIdToString turns variable ids into names. The local
 * numbers, switch cases, tag strings and reverse map must be changed together whenever a layout is
 * added or removed.
 */
package com.dp.yyty;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dp.yyty.databinding.ActivityAccountBindingImpl;
import com.dp.yyty.databinding.ActivityBindPhoneNumBindingImpl;
import com.dp.yyty.databinding.ActivityBrowserBindingImpl;
import com.dp.yyty.databinding.ActivityChatRoomBgBindingImpl;
import com.dp.yyty.databinding.ActivityChatRoomBindingImpl;
import com.dp.yyty.databinding.ActivityChatRoomManageBindingImpl;
import com.dp.yyty.databinding.ActivityChatRoomNoticeBindingImpl;
import com.dp.yyty.databinding.ActivityChatRoomTitleBindingImpl;
import com.dp.yyty.databinding.ActivityChatRoomWelcomeBindingImpl;
import com.dp.yyty.databinding.ActivityCrashBindingImpl;
import com.dp.yyty.databinding.ActivityCreateChatRoomBindingImpl;
import com.dp.yyty.databinding.ActivityCropBindingImpl;
import com.dp.yyty.databinding.ActivityCurrencyBindingImpl;
import com.dp.yyty.databinding.ActivityGuideBindingImpl;
import com.dp.yyty.databinding.ActivityIdcardBindingImpl;
import com.dp.yyty.databinding.ActivityImageBindingImpl;
import com.dp.yyty.databinding.ActivityInvitationDialogBindingImpl;
import com.dp.yyty.databinding.ActivityLiveRoomBindingImpl;
import com.dp.yyty.databinding.ActivityLoginBindingImpl;
import com.dp.yyty.databinding.ActivityMainBindingImpl;
import com.dp.yyty.databinding.ActivityNewsDetailBindingImpl;
import com.dp.yyty.databinding.ActivityNickNameBindingImpl;
import com.dp.yyty.databinding.ActivityPhotoBindingImpl;
import com.dp.yyty.databinding.ActivityPolicyBindingImpl;
import com.dp.yyty.databinding.ActivityReportCenterBindingImpl;
import com.dp.yyty.databinding.ActivitySearchBindingImpl;
import com.dp.yyty.databinding.ActivitySettingBindingImpl;
import com.dp.yyty.databinding.ActivityShowIdcardPicBindingImpl;
import com.dp.yyty.databinding.ActivitySmsCodeBindingImpl;
import com.dp.yyty.databinding.ActivitySplashBindingImpl;
import com.dp.yyty.databinding.ActivitySquareCropBindingImpl;
import com.dp.yyty.databinding.ActivityUserFocusBindingImpl;
import com.dp.yyty.databinding.ActivityUserInfoBindingImpl;
import com.dp.yyty.databinding.FragmentContributeBindingImpl;
import com.dp.yyty.databinding.FragmentDailyListBindingImpl;
import com.dp.yyty.databinding.FragmentGeneralListBindingImpl;
import com.dp.yyty.databinding.FragmentHomeBindingImpl;
import com.dp.yyty.databinding.FragmentHomeFocusBindingImpl;
import com.dp.yyty.databinding.FragmentHomeNewsBindingImpl;
import com.dp.yyty.databinding.FragmentHomeRecommendBindingImpl;
import com.dp.yyty.databinding.FragmentLiveBindingImpl;
import com.dp.yyty.databinding.FragmentLiveChatBindingImpl;
import com.dp.yyty.databinding.FragmentLivePlayerBindingImpl;
import com.dp.yyty.databinding.FragmentLoseBindingImpl;
import com.dp.yyty.databinding.FragmentMeBindingImpl;
import com.dp.yyty.databinding.FragmentMyGuessBindingImpl;
import com.dp.yyty.databinding.FragmentMyRecordBindingImpl;
import com.dp.yyty.databinding.FragmentProfitBindingImpl;
import com.dp.yyty.databinding.FragmentProfitDailyBindingImpl;
import com.dp.yyty.databinding.FragmentProfitWeeklyBindingImpl;
import com.dp.yyty.databinding.FragmentSearchAllBindingImpl;
import com.dp.yyty.databinding.FragmentSearchAuthorBindingImpl;
import com.dp.yyty.databinding.FragmentSearchLiveBindingImpl;
import com.dp.yyty.databinding.FragmentSearchNewsBindingImpl;
import com.dp.yyty.databinding.FragmentSheetProphesyBindingImpl;
import com.dp.yyty.databinding.FragmentSquareBindingImpl;
import com.dp.yyty.databinding.FragmentStartLiveBindingImpl;
import com.dp.yyty.databinding.FragmentWeeklyListBindingImpl;
import com.dp.yyty.databinding.ItemHomeRecommendBindingImpl;
import com.dp.yyty.databinding.ItemNewsCommentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup rests on tables built in static initialisers. INTERNAL_LAYOUT_ID_LOOKUP is filled
 * when this class is initialised. The nested InnerLayoutIdLookup and InnerBrLookup maps are
 * initialised by Java only when their sKeys field is first touched, so getLayoutId and
 * convertBrIdToString build their tables on their first call. Instances hold no fields of their
 * own; all state is static and is written only during class initialisation.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder treats any result above 0 as a known layout. Each number must stay
   * unique and must match exactly one case label in the switch below.
   */
  private static final int LAYOUT_ACTIVITYACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYBINDPHONENUM = 2;

  private static final int LAYOUT_ACTIVITYBROWSER = 3;

  private static final int LAYOUT_ACTIVITYCHATROOM = 4;

  private static final int LAYOUT_ACTIVITYCHATROOMBG = 5;

  private static final int LAYOUT_ACTIVITYCHATROOMMANAGE = 6;

  private static final int LAYOUT_ACTIVITYCHATROOMNOTICE = 7;

  private static final int LAYOUT_ACTIVITYCHATROOMTITLE = 8;

  private static final int LAYOUT_ACTIVITYCHATROOMWELCOME = 9;

  private static final int LAYOUT_ACTIVITYCRASH = 10;

  private static final int LAYOUT_ACTIVITYCREATECHATROOM = 11;

  private static final int LAYOUT_ACTIVITYCROP = 12;

  private static final int LAYOUT_ACTIVITYCURRENCY = 13;

  private static final int LAYOUT_ACTIVITYGUIDE = 14;

  private static final int LAYOUT_ACTIVITYIDCARD = 15;

  private static final int LAYOUT_ACTIVITYIMAGE = 16;

  private static final int LAYOUT_ACTIVITYINVITATIONDIALOG = 17;

  private static final int LAYOUT_ACTIVITYLIVEROOM = 18;

  private static final int LAYOUT_ACTIVITYLOGIN = 19;

  private static final int LAYOUT_ACTIVITYMAIN = 20;

  private static final int LAYOUT_ACTIVITYNEWSDETAIL = 21;

  private static final int LAYOUT_ACTIVITYNICKNAME = 22;

  private static final int LAYOUT_ACTIVITYPHOTO = 23;

  private static final int LAYOUT_ACTIVITYPOLICY = 24;

  private static final int LAYOUT_ACTIVITYREPORTCENTER = 25;

  private static final int LAYOUT_ACTIVITYSEARCH = 26;

  private static final int LAYOUT_ACTIVITYSETTING = 27;

  private static final int LAYOUT_ACTIVITYSHOWIDCARDPIC = 28;

  private static final int LAYOUT_ACTIVITYSMSCODE = 29;

  private static final int LAYOUT_ACTIVITYSPLASH = 30;

  private static final int LAYOUT_ACTIVITYSQUARECROP = 31;

  private static final int LAYOUT_ACTIVITYUSERFOCUS = 32;

  private static final int LAYOUT_ACTIVITYUSERINFO = 33;

  /**
   * Numbers 34 to 58 cover the 25 fragment layouts and continue straight on from the 33 activity
   * layouts. The sequence has no gaps, so the switch below lists one case per number.
   */
  private static final int LAYOUT_FRAGMENTCONTRIBUTE = 34;

  private static final int LAYOUT_FRAGMENTDAILYLIST = 35;

  private static final int LAYOUT_FRAGMENTGENERALLIST = 36;

  private static final int LAYOUT_FRAGMENTHOME = 37;

  private static final int LAYOUT_FRAGMENTHOMEFOCUS = 38;

  private static final int LAYOUT_FRAGMENTHOMENEWS = 39;

  private static final int LAYOUT_FRAGMENTHOMERECOMMEND = 40;

  private static final int LAYOUT_FRAGMENTLIVE = 41;

  private static final int LAYOUT_FRAGMENTLIVECHAT = 42;

  private static final int LAYOUT_FRAGMENTLIVEPLAYER = 43;

  private static final int LAYOUT_FRAGMENTLOSE = 44;

  private static final int LAYOUT_FRAGMENTME = 45;

  private static final int LAYOUT_FRAGMENTMYGUESS = 46;

  private static final int LAYOUT_FRAGMENTMYRECORD = 47;

  private static final int LAYOUT_FRAGMENTPROFIT = 48;

  private static final int LAYOUT_FRAGMENTPROFITDAILY = 49;

  private static final int LAYOUT_FRAGMENTPROFITWEEKLY = 50;

  private static final int LAYOUT_FRAGMENTSEARCHALL = 51;

  private static final int LAYOUT_FRAGMENTSEARCHAUTHOR = 52;

  private static final int LAYOUT_FRAGMENTSEARCHLIVE = 53;

  private static final int LAYOUT_FRAGMENTSEARCHNEWS = 54;

  private static final int LAYOUT_FRAGMENTSHEETPROPHESY = 55;

  private static final int LAYOUT_FRAGMENTSQUARE = 56;

  private static final int LAYOUT_FRAGMENTSTARTLIVE = 57;

  private static final int LAYOUT_FRAGMENTWEEKLYLIST = 58;

  /**
   * The two item layouts close the range at 59 and 60, so the highest local number equals the
   * table's entry count of 60.
   */
  private static final int LAYOUT_ITEMHOMERECOMMEND = 59;

  private static final int LAYOUT_ITEMNEWSCOMMENT = 60;

  /**
   * Keyed by R.layout resource id, with the local constants above as values. The constructor
   * argument 60 is only an initial capacity that matches the entry count; adding a layout past it
   * still works because the array grows. A resource id that was never put here reads back as 0,
   * which both getDataBinder overloads treat as an unknown layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(60);

  static {
    // Each put pairs a resource id with its local number. If one of these lines were dropped,
    // getDataBinder could no longer create that layout's binding even though its case and tag
    // remain, because the lookup would yield 0 and the method would return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone_num, LAYOUT_ACTIVITYBINDPHONENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_browser, LAYOUT_ACTIVITYBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_room, LAYOUT_ACTIVITYCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_room_bg, LAYOUT_ACTIVITYCHATROOMBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_room_manage, LAYOUT_ACTIVITYCHATROOMMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_room_notice, LAYOUT_ACTIVITYCHATROOMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_room_title, LAYOUT_ACTIVITYCHATROOMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_room_welcome, LAYOUT_ACTIVITYCHATROOMWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crash, LAYOUT_ACTIVITYCRASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_chat_room, LAYOUT_ACTIVITYCREATECHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop, LAYOUT_ACTIVITYCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_currency, LAYOUT_ACTIVITYCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_idcard, LAYOUT_ACTIVITYIDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image, LAYOUT_ACTIVITYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invitation_dialog, LAYOUT_ACTIVITYINVITATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_room, LAYOUT_ACTIVITYLIVEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_detail, LAYOUT_ACTIVITYNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nick_name, LAYOUT_ACTIVITYNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo, LAYOUT_ACTIVITYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_policy, LAYOUT_ACTIVITYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_center, LAYOUT_ACTIVITYREPORTCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_idcard_pic, LAYOUT_ACTIVITYSHOWIDCARDPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_code, LAYOUT_ACTIVITYSMSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_square_crop, LAYOUT_ACTIVITYSQUARECROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_focus, LAYOUT_ACTIVITYUSERFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    // Fragment layouts follow the same pattern. The order of the puts carries no meaning, since
    // SparseIntArray keeps its keys sorted by resource id whatever the insertion order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contribute, LAYOUT_FRAGMENTCONTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_list, LAYOUT_FRAGMENTDAILYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_general_list, LAYOUT_FRAGMENTGENERALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_focus, LAYOUT_FRAGMENTHOMEFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_news, LAYOUT_FRAGMENTHOMENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_recommend, LAYOUT_FRAGMENTHOMERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_chat, LAYOUT_FRAGMENTLIVECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_player, LAYOUT_FRAGMENTLIVEPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lose, LAYOUT_FRAGMENTLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_guess, LAYOUT_FRAGMENTMYGUESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_record, LAYOUT_FRAGMENTMYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profit, LAYOUT_FRAGMENTPROFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profit_daily, LAYOUT_FRAGMENTPROFITDAILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profit_weekly, LAYOUT_FRAGMENTPROFITWEEKLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_all, LAYOUT_FRAGMENTSEARCHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_author, LAYOUT_FRAGMENTSEARCHAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_live, LAYOUT_FRAGMENTSEARCHLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_news, LAYOUT_FRAGMENTSEARCHNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sheet_prophesy, LAYOUT_FRAGMENTSHEETPROPHESY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_square, LAYOUT_FRAGMENTSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start_live, LAYOUT_FRAGMENTSTARTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weekly_list, LAYOUT_FRAGMENTWEEKLYLIST);
    // Both item layouts are mapped like the screens above. They end the block, so once it has run
    // INTERNAL_LAYOUT_ID_LOOKUP holds 60 pairs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend, LAYOUT_ITEMHOMERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_comment, LAYOUT_ITEMNEWSCOMMENT);
  }

  /**
   * Builds the binding for a single inflated root view. The caller's layoutId is first turned into
   * a local number, and a layout missing from this mapper's table makes the method return null
   * instead of throwing. For a known layout the root view must carry a tag, and that tag must be
   * the exact string listed for the layout; otherwise an exception is thrown. Example: layoutId =
   * R.layout.activity_login gives 19, the tag "layout/activity_login_0" matches, and a new
   * ActivityLoginBindingImpl wrapping component and view is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids come back as 0 here, never as an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are local numbers from the table. A result of 0 skips the whole block
    // and reaches the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by the chosen case, both for the equality check and for
      // the error message.
      final Object tag = view.getTag();
      // A known layout with an untagged root view is a hard error, not a miss. Because this check
      // runs before the switch, an untagged view gets this message rather than reaching a case's
      // IllegalArgumentException with "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 60 has a case, and the table stores only those numbers, so a
      // positive value always lands in a case and no default branch is needed. Each case either
      // returns a new binding or throws, so no case falls through into the next.
      switch(localizedLayoutId) {
        // All cases follow the same pattern. They compare the tag with the one literal string for
        // the layout, construct the matching BindingImpl on a match, and otherwise throw
        // IllegalArgumentException naming the layout and the tag received. The literal sits on the
        // left of equals, and it must equal the key used for the same layout in
        // InnerLayoutIdLookup.
        case  LAYOUT_ACTIVITYACCOUNT: {
          if ("layout/activity_account_0".equals(tag)) {
            return new ActivityAccountBindingImpl(component, view);
          }
          // A tag such as "layout/activity_account_1", or any other string that differs by even
          // one character, ends here. The message includes the tag through string concatenation,
          // which uses its toString.
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONENUM: {
          if ("layout/activity_bind_phone_num_0".equals(tag)) {
            return new ActivityBindPhoneNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone_num is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBROWSER: {
          if ("layout/activity_browser_0".equals(tag)) {
            return new ActivityBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
        }
        // activity_chat_room and the five activity_chat_room_* layouts after it have separate
        // tags. The match is exact, so a shared prefix never selects the wrong chat-room binding.
        case  LAYOUT_ACTIVITYCHATROOM: {
          if ("layout/activity_chat_room_0".equals(tag)) {
            return new ActivityChatRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATROOMBG: {
          if ("layout/activity_chat_room_bg_0".equals(tag)) {
            return new ActivityChatRoomBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_room_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATROOMMANAGE: {
          if ("layout/activity_chat_room_manage_0".equals(tag)) {
            return new ActivityChatRoomManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_room_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATROOMNOTICE: {
          if ("layout/activity_chat_room_notice_0".equals(tag)) {
            return new ActivityChatRoomNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_room_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATROOMTITLE: {
          if ("layout/activity_chat_room_title_0".equals(tag)) {
            return new ActivityChatRoomTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_room_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATROOMWELCOME: {
          if ("layout/activity_chat_room_welcome_0".equals(tag)) {
            return new ActivityChatRoomWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_room_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCRASH: {
          if ("layout/activity_crash_0".equals(tag)) {
            return new ActivityCrashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATECHATROOM: {
          if ("layout/activity_create_chat_room_0".equals(tag)) {
            return new ActivityCreateChatRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_chat_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCROP: {
          if ("layout/activity_crop_0".equals(tag)) {
            return new ActivityCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCURRENCY: {
          if ("layout/activity_currency_0".equals(tag)) {
            return new ActivityCurrencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        // activity_idcard and activity_show_idcard_pic (case 28) are separate entries, each with
        // its own tag and binding class.
        case  LAYOUT_ACTIVITYIDCARD: {
          if ("layout/activity_idcard_0".equals(tag)) {
            return new ActivityIdcardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_idcard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGE: {
          if ("layout/activity_image_0".equals(tag)) {
            return new ActivityImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITATIONDIALOG: {
          if ("layout/activity_invitation_dialog_0".equals(tag)) {
            return new ActivityInvitationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invitation_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEROOM: {
          if ("layout/activity_live_room_0".equals(tag)) {
            return new ActivityLiveRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Worked case: layoutId R.layout.activity_main gives 20 from the lookup and lands in this
        // case. A tag of "layout/activity_main_0" returns an ActivityMainBindingImpl, and any
        // other non-null tag throws.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSDETAIL: {
          if ("layout/activity_news_detail_0".equals(tag)) {
            return new ActivityNewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNICKNAME: {
          if ("layout/activity_nick_name_0".equals(tag)) {
            return new ActivityNickNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nick_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTO: {
          if ("layout/activity_photo_0".equals(tag)) {
            return new ActivityPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLICY: {
          if ("layout/activity_policy_0".equals(tag)) {
            return new ActivityPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTCENTER: {
          if ("layout/activity_report_center_0".equals(tag)) {
            return new ActivityReportCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWIDCARDPIC: {
          if ("layout/activity_show_idcard_pic_0".equals(tag)) {
            return new ActivityShowIdcardPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_idcard_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMSCODE: {
          if ("layout/activity_sms_code_0".equals(tag)) {
            return new ActivitySmsCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSQUARECROP: {
          if ("layout/activity_square_crop_0".equals(tag)) {
            return new ActivitySquareCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_square_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERFOCUS: {
          if ("layout/activity_user_focus_0".equals(tag)) {
            return new ActivityUserFocusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_focus is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        // From here on the cases handle the fragment layouts, numbered 34 to 58, with the same tag
        // check and exception as the activity cases.
        case  LAYOUT_FRAGMENTCONTRIBUTE: {
          if ("layout/fragment_contribute_0".equals(tag)) {
            return new FragmentContributeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contribute is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAILYLIST: {
          if ("layout/fragment_daily_list_0".equals(tag)) {
            return new FragmentDailyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENERALLIST: {
          if ("layout/fragment_general_list_0".equals(tag)) {
            return new FragmentGeneralListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_general_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEFOCUS: {
          if ("layout/fragment_home_focus_0".equals(tag)) {
            return new FragmentHomeFocusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_focus is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMENEWS: {
          if ("layout/fragment_home_news_0".equals(tag)) {
            return new FragmentHomeNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMERECOMMEND: {
          if ("layout/fragment_home_recommend_0".equals(tag)) {
            return new FragmentHomeRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVE: {
          if ("layout/fragment_live_0".equals(tag)) {
            return new FragmentLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVECHAT: {
          if ("layout/fragment_live_chat_0".equals(tag)) {
            return new FragmentLiveChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEPLAYER: {
          if ("layout/fragment_live_player_0".equals(tag)) {
            return new FragmentLivePlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOSE: {
          if ("layout/fragment_lose_0".equals(tag)) {
            return new FragmentLoseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lose is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYGUESS: {
          if ("layout/fragment_my_guess_0".equals(tag)) {
            return new FragmentMyGuessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_guess is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYRECORD: {
          if ("layout/fragment_my_record_0".equals(tag)) {
            return new FragmentMyRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_record is invalid. Received: " + tag);
        }
        // The three profit layouts, numbers 48 to 50, each need their own tag. A view tagged for
        // fragment_profit_daily but passed with the id of fragment_profit is rejected, because the
        // tag must match the layout chosen by layoutId, not just any known tag.
        case  LAYOUT_FRAGMENTPROFIT: {
          if ("layout/fragment_profit_0".equals(tag)) {
            return new FragmentProfitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFITDAILY: {
          if ("layout/fragment_profit_daily_0".equals(tag)) {
            return new FragmentProfitDailyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profit_daily is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFITWEEKLY: {
          if ("layout/fragment_profit_weekly_0".equals(tag)) {
            return new FragmentProfitWeeklyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profit_weekly is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHALL: {
          if ("layout/fragment_search_all_0".equals(tag)) {
            return new FragmentSearchAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHAUTHOR: {
          if ("layout/fragment_search_author_0".equals(tag)) {
            return new FragmentSearchAuthorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_author is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHLIVE: {
          if ("layout/fragment_search_live_0".equals(tag)) {
            return new FragmentSearchLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHNEWS: {
          if ("layout/fragment_search_news_0".equals(tag)) {
            return new FragmentSearchNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHEETPROPHESY: {
          if ("layout/fragment_sheet_prophesy_0".equals(tag)) {
            return new FragmentSheetProphesyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sheet_prophesy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSQUARE: {
          if ("layout/fragment_square_0".equals(tag)) {
            return new FragmentSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_square is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARTLIVE: {
          if ("layout/fragment_start_live_0".equals(tag)) {
            return new FragmentStartLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEEKLYLIST: {
          if ("layout/fragment_weekly_list_0".equals(tag)) {
            return new FragmentWeeklyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weekly_list is invalid. Received: " + tag);
        }
        // The item layouts at 59 and 60 are the last cases. A new layout needs its own case here
        // as well as a constant, a lookup entry and an InnerLayoutIdLookup key.
        case  LAYOUT_ITEMHOMERECOMMEND: {
          if ("layout/item_home_recommend_0".equals(tag)) {
            return new ItemHomeRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSCOMMENT: {
          if ("layout/item_news_comment_0".equals(tag)) {
            return new ItemNewsCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_comment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known layout
    // either returns or throws inside the switch.
    return null;
  }

  /**
   * Overload for a layout whose root is given as an array of views. A null or empty array returns
   * null at once. For a layout in the table, it throws RuntimeException if the first view has no
   * tag. In every other case, and for unknown layouts, it returns null, so this mapper never
   * builds a binding from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array never raises an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same rule as the single-view overload, where a value above 0 means a known layout.
    // Unknown layouts skip the tag check entirely.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      // Only the first view's tag is inspected; the rest of the array is never read.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached whether or not the tag check ran.
    return null;
  }

  /**
   * Reverses the tag checks by turning a root view tag string into its R.layout resource id. It
   * returns 0 when the tag is null or is not one of the 60 known strings. Example:
   * "layout/fragment_me_0" yields R.layout.fragment_me, while "layout/fragment_me_1" yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 directly, so it never reaches the map lookup.
    if (tag == null) {
      return 0;
    }
    // The first access here initialises InnerLayoutIdLookup, which fills its map before get runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check stops a missing entry from being unboxed, which would throw
    // NullPointerException. As with the sparse lookups, 0 stands for "not found".
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. Ids 0, 1 and 2 give "_all",
   * "newsDetail" and "userInfo". Any other id returns null, since SparseArray.get gives null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call. It holds fresh instances of two mappers from library
   * packages: the androidx base-adapters mapper first, then the mapper from the second imported
   * library package. The initial capacity of 2 matches the contents, and the list order is the
   * order of the add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids to their names and is read only by convertBrIdToString. As a nested
   * static class, it is initialised on the first access to sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 4 is only an initial size; three entries are put.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Keys run 0, 1, 2 with no gap, so any lookup outside that range yields null.
      sKeys.put(0, "_all");
      sKeys.put(1, "newsDetail");
      sKeys.put(2, "userInfo");
    }
  }

  /**
   * Maps each root view tag string to its R.layout id for getLayoutId. Its keys must be the same
   * literals that the switch in getDataBinder compares against. If the two disagree for a layout,
   * getLayoutId and getDataBinder accept different tags for it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the same 60 layouts as INTERNAL_LAYOUT_ID_LOOKUP; the HashMap grows past this
     * initial capacity if more keys are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(60);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and each value is the resource id
      // used as a key in INTERNAL_LAYOUT_ID_LOOKUP. So getLayoutId("layout/activity_account_0"),
      // followed by getDataBinder with that id and a view tagged the same way, yields an
      // ActivityAccountBindingImpl.
      sKeys.put("layout/activity_account_0", R.layout.activity_account);
      sKeys.put("layout/activity_bind_phone_num_0", R.layout.activity_bind_phone_num);
      sKeys.put("layout/activity_browser_0", R.layout.activity_browser);
      sKeys.put("layout/activity_chat_room_0", R.layout.activity_chat_room);
      sKeys.put("layout/activity_chat_room_bg_0", R.layout.activity_chat_room_bg);
      sKeys.put("layout/activity_chat_room_manage_0", R.layout.activity_chat_room_manage);
      sKeys.put("layout/activity_chat_room_notice_0", R.layout.activity_chat_room_notice);
      sKeys.put("layout/activity_chat_room_title_0", R.layout.activity_chat_room_title);
      sKeys.put("layout/activity_chat_room_welcome_0", R.layout.activity_chat_room_welcome);
      sKeys.put("layout/activity_crash_0", R.layout.activity_crash);
      sKeys.put("layout/activity_create_chat_room_0", R.layout.activity_create_chat_room);
      sKeys.put("layout/activity_crop_0", R.layout.activity_crop);
      sKeys.put("layout/activity_currency_0", R.layout.activity_currency);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_idcard_0", R.layout.activity_idcard);
      sKeys.put("layout/activity_image_0", R.layout.activity_image);
      sKeys.put("layout/activity_invitation_dialog_0", R.layout.activity_invitation_dialog);
      sKeys.put("layout/activity_live_room_0", R.layout.activity_live_room);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_news_detail_0", R.layout.activity_news_detail);
      sKeys.put("layout/activity_nick_name_0", R.layout.activity_nick_name);
      sKeys.put("layout/activity_photo_0", R.layout.activity_photo);
      sKeys.put("layout/activity_policy_0", R.layout.activity_policy);
      sKeys.put("layout/activity_report_center_0", R.layout.activity_report_center);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_show_idcard_pic_0", R.layout.activity_show_idcard_pic);
      sKeys.put("layout/activity_sms_code_0", R.layout.activity_sms_code);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_square_crop_0", R.layout.activity_square_crop);
      sKeys.put("layout/activity_user_focus_0", R.layout.activity_user_focus);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      // Fragment tags have the same form. A repeated key would silently replace the earlier value,
      // because HashMap.put overwrites on duplicates.
      sKeys.put("layout/fragment_contribute_0", R.layout.fragment_contribute);
      sKeys.put("layout/fragment_daily_list_0", R.layout.fragment_daily_list);
      sKeys.put("layout/fragment_general_list_0", R.layout.fragment_general_list);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_focus_0", R.layout.fragment_home_focus);
      sKeys.put("layout/fragment_home_news_0", R.layout.fragment_home_news);
      sKeys.put("layout/fragment_home_recommend_0", R.layout.fragment_home_recommend);
      sKeys.put("layout/fragment_live_0", R.layout.fragment_live);
      sKeys.put("layout/fragment_live_chat_0", R.layout.fragment_live_chat);
      sKeys.put("layout/fragment_live_player_0", R.layout.fragment_live_player);
      sKeys.put("layout/fragment_lose_0", R.layout.fragment_lose);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_my_guess_0", R.layout.fragment_my_guess);
      sKeys.put("layout/fragment_my_record_0", R.layout.fragment_my_record);
      sKeys.put("layout/fragment_profit_0", R.layout.fragment_profit);
      sKeys.put("layout/fragment_profit_daily_0", R.layout.fragment_profit_daily);
      sKeys.put("layout/fragment_profit_weekly_0", R.layout.fragment_profit_weekly);
      sKeys.put("layout/fragment_search_all_0", R.layout.fragment_search_all);
      sKeys.put("layout/fragment_search_author_0", R.layout.fragment_search_author);
      sKeys.put("layout/fragment_search_live_0", R.layout.fragment_search_live);
      sKeys.put("layout/fragment_search_news_0", R.layout.fragment_search_news);
      sKeys.put("layout/fragment_sheet_prophesy_0", R.layout.fragment_sheet_prophesy);
      sKeys.put("layout/fragment_square_0", R.layout.fragment_square);
      sKeys.put("layout/fragment_start_live_0", R.layout.fragment_start_live);
      sKeys.put("layout/fragment_weekly_list_0", R.layout.fragment_weekly_list);
      // The last two keys bring the map to 60 entries, matching the number of cases in
      // getDataBinder.
      sKeys.put("layout/item_home_recommend_0", R.layout.item_home_recommend);
      sKeys.put("layout/item_news_comment_0", R.layout.item_news_comment);
    }
  }
}
