/*
 * Collects the app's shared constants in static fields: font file names, date and time patterns,
 * key strings, media and request codes, query-string tags and web-service URLs. There are no
 * methods. Every URL and brochure path is built once, when the class initializes, by joining
 * DOMAIN_NAME to a fixed path, either directly under eventApp/ws/ or through the private
 * customAppEngine directory. Java runs these static initializers in textual order, so DOMAIN_NAME
 * must stay above every field that reads it. Several fields are public and not final, so any code
 * can reassign them at run time.
 */
package com.zenbetra.social.helper;

/**
 * Holds only static members and declares no constructor, so the implicit public one exists but an
 * instance carries no state of its own.
 */
public class UtilityEventApp {
	// Fonts
	public static String FONT1 = "Roboto-Light.ttf";
	/**
	 * These font names are public and not final, unlike most fields here, so any class can
	 * reassign them. FONT1 and Roboto hold the same file name.
	 */
	public static String Helvatica = "Helvetica.otf";
	public static String Helvetica_Light = "Helvetica-Light.ttf";
	public static String Roboto = "Roboto-Light.ttf";
	// Unique Event App ID
	public static String EVENT_ID = "512";
	// Unique Date
	public static final String DATE_FORMAT_DD = "dd";
	
	/**
	 * Patterns use SimpleDateFormat letters: MM is the month, while lowercase mm would be minutes,
	 * and dd is the day of the month padded to two digits.
	 */
	public static final String DATE_FORMAT_MM = "MM";
	/**
	 * Every field is zero-padded and ordered year, month, day. With four-digit years, sorting
	 * these strings as text gives the same order as sorting by date.
	 */
	public static final String DATE_FORMAT_YYYY_MM_DD = "yyyy-MM-dd";
	/**
	 * EEEE prints the full weekday name and MMM the short month name. A single d leaves the day
	 * unpadded. The doubled quote is an escaped literal apostrophe, so the output ends with an
	 * apostrophe followed by the two-digit year.
	 */
	public static final String DATE_FORMAT_EEE_MMM_DD_YY = "EEEE, MMM d, ''yy";
	/**
	 * Unlike the previous pattern, this pads the day with dd and prints a four-digit year, with no
	 * apostrophe.
	 */
	public static final String DATE_FORMAT_EEE_MMM_DD_YY2 = "EEEE, dd MMM yyyy";
	/**
	 * MMMM prints the full month name. That name depends on the formatter's locale, so parsing
	 * text produced under one locale may fail under another.
	 */
	public static final String DATE_FORMAT_DD_MM = "dd MMMM";
	public static final String DATE_FORMAT_DD_MMM_YYYY = "dd MMM yyyy";
	/**
	 * The day comes first, so parsing with this pattern reads the first number as the day and the
	 * second as the month.
	 */
	public static final String DATE_FORMAT_DD_MM_YYYY = "dd/MM/yyyy";
	/**
	 * Colons separate the date parts as well as the time. hh is the 12-hour clock hour, 01 to 12.
	 */
	public static final String DATE_FORMAT_DD_MM_YYYY_HH_MM = "dd:MM:yyyy hh:mm";

	public static final String DATE_FORMAT_YYYY = "yyyy";
	public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
	public static final String IMAGE_DIRECTORY_NAME = "EventAppImages";
	/**
	 * GCM_TOKEN is not final, unlike the keys around it, so it can be reassigned.
	 */
	public static String GCM_TOKEN = "gcm_token";
	// Unique Time
	public static final String TIME_FORMAT_HH_MM = "hh:mm";
	/**
	 * The trailing a adds the AM or PM marker that makes an hh hour unambiguous.
	 */
	public static final String TIME_FORMAT_HH_MM_AM = "hh:mm a";
	/**
	 * zz appends the short time-zone name after the AM or PM marker.
	 */
	public static final String TIME_FORMAT_HH_MM_AM2 = "hh:mm a zz";
	/**
	 * Prints only the AM or PM marker, with no hour or minute.
	 */
	public static final String TIME_FORMAT_HH_MM_AM_PM = "aa";
	// Unique Type
	public static final String TYPE_UPCOMING = "upcoming";
	public static final String TYPE_PAST = "past";
	// Media
	public static final int MEDIA_TYPE_IMAGE = 1;
	public static final int MEDIA_TYPE_VIDEO = 2;
	/**
	 * The two pick request codes differ from each other and from REQUEST_CODE_CROP_IMAGE, so a
	 * handler comparing codes can tell the three results apart.
	 */
	public static final int MEDIA_PICK_FROM_IN_BUILT_GALLERY_REQUEST_CODE = 5000;
	public static final int MEDIA_PICK_FROM_CAMERA_REQUEST_CODE = 5001;
	// keys for event
	public static final String EVENT_NAME = "event_name";
	public static final String EVENT_DATE = "event_date";
	public static final String EVENT_START_DATE = "event_start_date";
	/**
	 * Each of the start and end dates has a text key and a separate _MILLI key. Both forms can be
	 * stored side by side without one key overwriting the other.
	 */
	public static final String EVENT_START_DATE_MILLI = "event_start_date_milli";
	public static final String EVENT_END_DATE = "event_end_date";
	public static final String EVENT_END_DATE_MILLI = "event_end_date_milli";
	public static final String EVENT_COLOR = "event_color";
	public static final String EVENT_INQUIRY_CALL = "event_inquiry_call";
	public static final String EVENT_ADDRESS = "event_address";
	public static final String EVENT_VENUE_MAP = "event_venue_map";
	public static final String VENUE_MAP = "venue_map";
	// Ticket Is form
	public static final String TICKET_IS_FORM = "is_form";
	public static final String USER_COMMUNITY_EXIST = "user_community_exist";

	// keys for interactive menu
	public static final String SCHEDULE = "schedule";
	public static final String SPEAKERS = "speakers";
	public static final String SPONSORS = "sponsors";
	public static final String EXHIBITORS = "exhibitors";
	public static final String TICKETING = "ticketing";

	public static final String PARA_BY_FB_IDS = "fb_ids";
	public static final String PARA_BY_TWITTER_IDS = "twitter_ids";
	public static final String PARA_BY_LINKEDIN_IDS = "linkedin_ids";

	/**
	 * PARA_BY_CONNECTION holds user_id, not a value shaped like its name, and it is a bare
	 * parameter name with no "?" or "=".
	 */
	public static final String PARA_BY_CONNECTION = "user_id";

	/**
	 * From here on, the PARA_ tags start with "?" and end with "=". Added after an endpoint path
	 * that has no query, each one yields a query whose parameter value is whatever follows it.
	 */
	public static final String PARA_AGENDA_EVENT = "?Agendaeventdetails_Request=";
	public static final String PARA_AGENDA_FESTIVAL = "?Agendafestivaldetails_Request=";
	public static final String PARA_SYNC_SOCIAL = "?Syncsocial_Request=";

	public static final String PARA_BLOCK_UNBLOCK_USER = "?Blockuser_Request=";
	public static final String PARA_GET_BLOCKED_LIST = "?Blockuserlist_Request=";

	public static final String PARA_LINKED_IN_CONNECTION_REQUEST = "?Linkedconnreq_Request=";
	public static final String PARA_LINKED_IN_CONNECTION_REQUEST_LIST = "?Getuserlinkedinconnreq_Request=";
	public static final String PARA_LINKED_IN_CONNECTION_DELETE = "?Deletelinkedinconnreq_Request=";

	public static final String PARA_JOIN_UNJOIN_EVENT_FESTIVAL = "?Festivaloreventjoin_Request=";
	public static final String PARA_EVENT_FESTIVAL_BASE_ALL_INFO = "?Userfestivaleventlistfromeventid_Request=";
	public static final String PARA_LOGOUT = "?Logout_Request=";
	public static final String PARA_HIT_ON_APP_WEB_SERVICES = "?HitLog_Request=";
	public static final String PARA_NOTIFICATION_MESSAGE_LIST = "?notificationDetail_Request=";
	public static final String PARA_COMMANEVENT_LIST = "?Usercommonfestivaleventlist_Request=";
	public static final String PARA_SEND_USER_FEEDBACK = "?Userfeedback_Request=";

	public static final String PARA_SPONCER_LIST = "?Sponsorslist_Request=";
	public static final String PARA_GET_MESSAGE_CHAT_HISTORY_LIST = "?Recentmessage_Request=";
	public static final String PARA_GET_USER_CHAT_HISTORY_LIST = "?Getmessage_Request=";

	/**
	 * Same "?...=" shape as the PARA_ tags. Several of them repeat the query text already built
	 * into the customAppEngine URLs further down.
	 */
	public static final String URL_TAG_FOR_LOGIN = "?Login_Request=";
	public static final String URL_TAG_FOR_GET_ALL_USER_INFO = "?Useralldetails_Request=";
	public static final String URL_TAG_FOR_EDIT_PROFILE_USER_INFO = "?Profileedit_Request=";
	public static final String URL_TAG_FOR_REGISTER = "?Register_Request=";
	public static final String URL_TAG_FOR_SOCIAL_LOGIN = "?SocialLogin_Request=";
	public static final String URL_TAG_FOR_FORGOT_PASSWORD = "?Forgetpassword_Request=";
	/**
	 * These three tags hold identical text, so the tag alone cannot tell the note calls apart;
	 * only the endpoint it is joined to can.
	 */
	public static final String URL_TAG_FOR_GET_NOTE = "?NoteData=";
	public static final String URL_TAG_FOR_FETCH_NOTE = "?NoteData=";
	public static final String URL_TAG_FOR_NOTE_SEND = "?NoteData=";
	/**
	 * The bookmark list tag and the bookmark tag are identical text as well.
	 */
	public static final String URL_TAG_FOR_USER_BOOKMARK_LIST = "?BookmarkData=";
	public static final String URL_TAG_FOR_USER_BOOKMARK = "?BookmarkData=";
	public static final String URL_TAG_FOR_MESSAGE_CHAT_SEND = "?Sendmessage_Request=";
	public static final String URL_TAG_FOR_REGISTRATION_FORM_ON_JOIN = "?getRegistrationFormOnJoin_Request=";
	public static final String URL_TAG_FOR_REGISTRATION_FORM_SUBMIT = "?Registration_Request=";

	/**
	 * Kept distinct from 5000 and 5001, the two media request codes.
	 */
	public static final int REQUEST_CODE_CROP_IMAGE = 3;
	/**
	 * DESIRED_PHOTO_WIDTH is mutable, so any code can reassign it.
	 */
	public static int DESIRED_PHOTO_WIDTH = 1000;

	/**
	 * appointmentScreen is a mutable static flag that starts true. It is one value shared by all
	 * code that loads this class, not per screen.
	 */
	public static boolean appointmentScreen = true;
	// webservices directory; the system property eventapp.domain points it at another server
	public static String DOMAIN_NAME = System.getProperty("eventapp.domain", "https://www.eventapp.example/");
	/**
	 * WEB_SERVICES_DOMEAIN_DIRECTORY is computed from DOMAIN_NAME when the class initializes.
	 * Reassigning the public DOMAIN_NAME later leaves this and every URL derived from it
	 * unchanged. None of these strings is a compile-time constant, so other classes read them at
	 * run time instead of copying them in.
	 */
	private static final String WEB_SERVICES_DOMEAIN_DIRECTORY = DOMAIN_NAME
			+ "eventApp/ws/customAppEngine/";
	/**
	 * Worked example: with the default domain, this resolves to the domain, then
	 * eventApp/ws/customAppEngine/userAddCommunity.php?Add_Request=. It ends in "=", so whatever
	 * is appended becomes the Add_Request value.
	 */
	public static final String URL_FOR_USER_COMMUNITY_ACCESS = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "userAddCommunity.php?Add_Request=";

	public static final String COMMUNITY_ACCESS_CODE = "community_access_once";

	// URLs for the custom app engine API

	public static final String URL_FOR_SIDE_BAR_DATA = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "sideBar.php?SideBar_Request=";
	public static final String URL_FOR_EVENT_DETAIL = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "eventDetails.php?Eventalldetails_Request=";
	public static final String URL_FOR_SPEAKER_LIST = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "speakerList.php?Speakerlist_Request=";

	/**
	 * The rating script and the update script take the same parameter name, speakerRating_Request.
	 * Only the script name differs.
	 */
	public static final String URL_FOR_SPEAKER_RATING = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "speakerRating.php?speakerRating_Request=";
	public static final String URL_FOR_SPEAKER_RATING_UPDATE = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "speakerRatingUpdate.php?speakerRating_Request=";

	public static final String URL_FOR_SPEAKER_AGENDA = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "speakerAgenda.php?SpeakerAgendalist_Request=";
	public static final String URL_FOR_SPONSOR_LIST = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "sponsorList.php?Sponsorslist_Request=";
	public static final String URL_FOR_ATTENDEE_LIST = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "communityList.php?Communitylist_Request=";

	public static final String URL_FOR_EXHIBITOR_LIST = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "exhibitorList.php?Exhibitorslist_Request=";

	/**
	 * The regular and my-schedule lists share the Agendaeventdetails_Request parameter, which is
	 * the same text PARA_AGENDA_EVENT carries.
	 */
	public static final String URL_FOR_SCHEDULE_LIST = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "agendaList.php?Agendaeventdetails_Request=";

	public static final String URL_FOR_MY_SCHEDULE_LIST = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "agendaMySchedule.php?Agendaeventdetails_Request=";

	public static final String URL_FOR_SCHEDULE_LIKE = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "agendaLike.php?Agendalike_Request=";

	public static final String URL_FOR_SCHEDULE_QUESTION_LIST = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "agendaQuestionList.php?AgendaquestionList_Request=";

	/**
	 * The question-like script reuses the Agendalike_Request parameter from the session-like
	 * script.
	 */
	public static final String URL_FOR_SCHEDULE_QUESTION_LIKE = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "agendaQuestionLike.php?Agendalike_Request=";

	public static final String URL_FOR_SCHEDULE_ASK_QUESTION = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "agendaQuestionCreate.php?AgendaquestionCreate_Request=";

	public static final String URL_FOR_DISCUSSION_FORUM_LIST = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "discussionForum.php?DiscussionForumDataRequest=";

	/**
	 * This URL ends at .php with no query tag, unlike the list URLs. Nothing appended to it
	 * becomes a named query parameter.
	 */
	public static final String URL_FOR_CREATE_DISCUSSION_FORUM = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "createDiscussionForumTopic.php";

	public static final String URL_FOR_DISCUSSION_FORUM_COMMENT_LIST = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "getDiscussionForumComments.php?GetDiscussionForumCommentsData=";

	public static final String URL_FOR_POST_COMMENT_DISCUSSION_FORUM = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "postCommentDiscussionForum.php";

	public static final String URL_FOR__DISCUSSION_FORUM_VIEW = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "discussionForumView.php?Discussion_forum_view_Request=";

	public static final String URL_FOR__DISCUSSION_FORUM_LIKE = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "discussionForumLike.php?Discussionlike_Request=";

	public static final String URL_FOR_POLLS_LIST = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "getPolls.php?GetPollsData=";

	public static final String URL_FOR_RECORD_POLL_RESPONSE = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "recordResponseForPoll.php?RecordResponseForPoll_Request=";
	/**
	 * The conduct-poll URL has no query part, while the record and vote URLs around it each end in
	 * a named parameter.
	 */
	public static final String URL_FOR_CONDUCT_POLL = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "conductPoll.php";
	public static final String URL_FOR_VOTE_POLL = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "voteForPoll.php?voteForPoll_Request=";

	public static final String URL_FOR_VIEW_PROFILE_DATA = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "viewProfileData.php?viewUserData=";

	public static final String URL_FOR_SAVE_USER_NOTE = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "saveUserNote.php?NoteData=";
	public static final String URL_FOR_GET_USER_NOTE = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "getUserNote.php?NoteData=";
	public static final String URL_FOR_FETCH_USER_NOTE = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "fetchAllNote.php?NoteData=";

	public static final String URL_FOR_SET_BOOKMARK = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "setBookmark.php?BookmarkData=";
	public static final String URL_FOR_BOOKMARK_LIST = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "getBookmarkList.php?BookmarkData=";
	public static final String URL_FOR_SOCIAL_LOGIN_EVENTAPP = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "sociallogin.php?SocialLogin_Request=";

	/**
	 * Login exists twice: this customAppEngine login.php, and URL_FOR_LOGIN, which points at
	 * login_1.php directly under eventApp/ws/. They are separate scripts.
	 */
	public static final String URL_FOR_LOGIN_EVENTAPP = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "login.php?Login_Request=";

	public static final String URL_FOR_GET_ALL_USER_INFO_EVENTAPP = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "useralldetails.php?Useralldetails_Request=";

	/**
	 * Differs from URL_FOR_UPLOAD_IMAGE, which names uploadimage.php directly under eventApp/ws/
	 * rather than inside customAppEngine.
	 */
	public static final String URL_FOR_UPLOAD_IMAGE_EVENTAPP = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "uploadimage.php";

	public static final String URL_FOR_LOGOUT = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "logout.php?Logout_Request=";

	public static final String URL_FOR_SIGNUP = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "signup.php?Register_Request=";

	public static final String URL_FOR_FORGOT_PASSWORD_EVENTAPP = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "forgetpassword_new.php?Forgetpassword_Request=";

	public static final String URL_FOR_EDIT_PROFILE = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "editprofile.php?Profileedit_Request=";

	/* URLs for messages */

	public static final String URL_FOR_MESSGE_CHAT_SEND = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "sendmessage.php";

	/**
	 * The script URL carries no query. PARA_GET_MESSAGE_CHAT_HISTORY_LIST holds a matching
	 * "?Recentmessage_Request=" prefix.
	 */
	public static final String URL_GET_MESSAGE_CHAT_HISTORY_LIST = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "recentmessage.php";

	public static final String URL_GET_USER_CHAT_HISTORY_LIST = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "getmessage.php";

	/**
	 * The parameter name here is lowercase read_request, unlike the capitalized names elsewhere.
	 */
	public static final String URL_FOR_MARK_MESSAGE_READ = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "markMessageRead.php?read_request=";

	public static final String URL_INTEREST = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "interestlist.php";

	public static final String URL_FOR_INDUSTRY_LIST=WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "industrieslist.php";
	
	/**
	 * Brochure paths end in "/", so a file name can be appended straight on.
	 */
	public static final String SPONSOR_BROCHURE_PATH = DOMAIN_NAME
			+ "eventApp/ws/brochure/sponsor/";

	public static final String EXHIBITOR_BROCHURE_PATH = DOMAIN_NAME
			+ "eventApp/ws/brochure/exhibitor/";

	// Ticketing, registration and appointments
	public static final String URL_FOR_TICKET_TYPE = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "getTicketDetails.php?ticket_Request=";
	public static final String URL_FOR_GENERATE_TOTAL = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "generateTotal.php?ticket_Request=";

	public static final String URL_FOR_TICKET_TYPE_PROCEED = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "chooseTicketProceed.php?ticket_Request=";

	public static final String URL_FOR_TICKET_SAVE_BUYER_DETAIL = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "saveBuyerDetails.php?ticket_Request=";

	public static final String URL_FOR_REGISTRATION_FORM = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "getRegistrationForm.php?form_Request=";

	public static final String URL_FOR_SAVE_REGISTRATION_FORM = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "saveRegistrationForm.php";

	public static final String URL_FOR_RAZORPAY_VERIFICATION = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "verifyPayment.php?form_Request=";

	public static final String URL_NOTIFICATION_FESTIVAL_EVENT_LIST = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "notificationList.php?request=";

	public static final String URL_MYAPPOINTMENT = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "getMeetingRequests.php?getMeetingRequestsData=";

	public static final String URL_MYAPPOINTMENT_SPECIFIC_DATA = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "getSpecificMeetingRequests.php?getSpecificMeetingRequestsData=";
	
	public static final String URL_MYAPPOINTMENT_CANCEL_SLOT = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "cancelMeetingSlot.php?cancelMeetingSlotRequest=";

	public static final String URL_MYAPPOINTMENT_OPEN_SLOT = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "openMeetingSlot.php?openMeetingSlotRequest=";
	
	public static final String URL_MYAPPOINTMENT_APPROVE_MEETING = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "approveMeetingRequest.php?approveMeetingRequest=";

	public static final String URL_MYAPPOINTMENT_DECLINE_MEETING = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "declineMeetingRequest.php?declineMeetingRequest=";

	public static final String URL_FOR_SET_APPOINTMENT = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "bookAMeetingRequest.php";
	
	public static final String URL_FOR_SEND_JOIN_COMMUNITY_EMAIL = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "sendJoincommunityOTPMail.php?sendOTPData=";
	
	public static final String URL_FOR_SEND_JOIN_COMMUNITY_OTP = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "verifyOTPMail.php?OTPData=";
	// ImageUploading Link
	public static final String URL_FOR_UPLOAD_IMAGE = DOMAIN_NAME
			+ "eventApp/ws/uploadimage.php";
	// DownLoading image link
	public static final String URL_FOR_DOWNLOAD_PROFILE_IMAGE = DOMAIN_NAME
			+ "eventApp/ws/images/profile/thumb/";
	/**
	 * The interest image folder ends in "/", so an image file name can be appended directly.
	 */
	public static final String URL_FOR_INTEREST_IMAGE = DOMAIN_NAME
			+"eventApp/ws/images/interest/";
	public static final String URL_FOR_DOWNLOAD_COVER_IMAGE = DOMAIN_NAME
			+ "eventApp/ws/images/event/cover/mobile/thumb";
	/**
	 * Venue%20Map is already percent-encoded, so the server folder is "Venue Map". Encoding this
	 * string again would turn %20 into %2520 and point at a different path.
	 */
	public static final String URL_FOR_DOWNLOAD_VANUMAP_IMAGE = DOMAIN_NAME
			+ "eventApp/ws/images/festival/Venue%20Map/thumb/";
	// Profile Image
	public static final String URL_SPONCER_PFORILE_IMAGE_MAIN = DOMAIN_NAME
			+ "eventApp/ws/images/sponsor/logo/thumb/";
	public static final String URL_EXHIBITOR_PFORILE_IMAGE_MAIN = DOMAIN_NAME
			+ "eventApp/ws/images/exhibitor/logo/thumb/";
	public static final String URL_SPONCER_PFORILE_IMAGE_THUMB = DOMAIN_NAME
			+ "eventApp/ws/images/sponsor/logo/thumb/";

	public static final String URL_SPEAKER_PFORILE_IMAGE_MAIN = DOMAIN_NAME
			+ "eventApp/ws/images/speaker/profile/thumb/";
	public static final String URL_SPEAKER_PFORILE_IMAGE_THUMB = DOMAIN_NAME
			+ "eventApp/ws/images/speaker/profile/thumb/";

	// Event && Festival logo image
	public static final String URL_LOGOIMAGE_EVENT_THUMB = DOMAIN_NAME
			+ "eventApp/ws/images/event/logo/thumb/";
	public static final String URL_LOGOIMAGE_EVENT_MAIN = DOMAIN_NAME
			+ "eventApp/ws/images/event/logo/thumb/";
	
	

	public static final String URL_LOGOIMAGE_FESTIVAL_THUMB = DOMAIN_NAME
			+ "eventApp/ws/images/festival/Logo/thumb/";
	public static final String URL_LOGOIMAGE_FESTIVAL_MAIN = DOMAIN_NAME
			+ "eventApp/ws/images/festival/Logo/main/";

	// Event && Festival cover image
	public static final String URL_COVERIMAGE_EVENT_THUMB = DOMAIN_NAME
			+ "eventApp/ws/images/event/cover/mobile/thumb/";
	public static final String URL_COVERIMAGE_EVENT_MAIN = DOMAIN_NAME
			+ "eventApp/ws/images/event/cover/main/";
	
	public static final String URL_COVERIMAGE_FESTIVAL_THUMB = DOMAIN_NAME
			+ "eventApp/ws/images/festival/Cover/thumb/";
	public static final String URL_COVERIMAGE_FESTIVAL_MAIN = DOMAIN_NAME
			+ "eventApp/ws/images/festival/Cover/main/";

	
	// Venue map for event && festival

	public static final String URL_VENUMAP_EVENT_THUMB = DOMAIN_NAME
			+ "eventApp/ws/images/event/Venue%20Map/thumb/";
	/**
	 * Event venue-map paths carry the same pre-encoded %20 as the festival ones, and must likewise
	 * be used without further encoding.
	 */
	public static final String URL_VANUMAP_EVENT_MAIN = DOMAIN_NAME
			+ "eventApp/ws/images/event/Venue%20Map/main/";

	public static final String URL_VANUMAP_FESTIVAL_THUMB = DOMAIN_NAME
			+ "eventApp/ws/images/festival/Venue%20Map/thumb/";
	public static final String URL_VANUMAP_FESTIVAL_MAIN = DOMAIN_NAME
			+ "eventApp/ws/images/festival/Venue%20Map/main/";

	// urls
	public static final String URL_FOR_REGISTER = DOMAIN_NAME
			+ "eventApp/ws/registration.php";
	/**
	 * Built directly under eventApp/ws/, not through the customAppEngine directory, so it reaches
	 * a different script from URL_FOR_LOGIN_EVENTAPP.
	 */
	public static final String URL_FOR_LOGIN = DOMAIN_NAME
			+ "eventApp/ws/login_1.php";

	public static final String URL_FOR_SOCIAL_LOGIN = DOMAIN_NAME
			+ "eventApp/ws/sociallogin.php";

	public static final String URL_FOR_GET_ALL_USER_INFO = DOMAIN_NAME
			+ "eventApp/ws/useralldetails.php";

	public static final String URL_FOR_REGISTRATION_FORM_ON_JOIN = DOMAIN_NAME
			+ "eventApp/ws/getRegistrationFormOnJoin.php";

	public static final String URL_FOR_EDIT_PROFILE_USER_INFO = DOMAIN_NAME
			+ "eventApp/ws/editprofile.php";

	public static final String URL_FOR_REGISTRATION_FORM_SUBMIT = DOMAIN_NAME
			+ "eventApp/ws/eventRegistrationForm.php";

	public static final String URL_FOR_FORGOT_PASSWORD = DOMAIN_NAME
			+ "eventApp/ws/forgetpassword.php";

	/**
	 * sponsorslist.php is a separate script from the sponsorList.php used by URL_FOR_SPONSOR_LIST,
	 * though both sit in customAppEngine. It carries no query, matching the
	 * "?Sponsorslist_Request=" prefix in PARA_SPONCER_LIST.
	 */
	public static final String URL_SPONCER_LIST = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "sponsorslist.php";
	public static final String URL_COMMUNITY_LIST = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "communitylist.php";

	/**
	 * No query is built in. PARA_JOIN_UNJOIN_EVENT_FESTIVAL holds a
	 * "?Festivaloreventjoin_Request=" prefix of the matching shape.
	 */
	public static final String URL_JOIN_UNJOIN_FESTIVAL_EVENT = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "festivaloreventjoinnew.php";

	/**
	 * No query is built in, and PARA_AGENDA_EVENT holds the "?Agendaeventdetails_Request=" prefix
	 * that fits it. The festival URL below lines up with PARA_AGENDA_FESTIVAL in the same way.
	 */
	public static final String URL_AGENDA_EVENT = DOMAIN_NAME
			+ "eventApp/ws/agendaeventdetails.php";
	public static final String URL_AGENDA_FESTIVAL = DOMAIN_NAME
			+ "eventApp/ws/agendafestivaldetails.php";
	public static final String URL_SEND_USER_FEEDBACK = DOMAIN_NAME
			+ "eventApp/ws/userfeedback.php";

	public static final String URL_FOR_NOTE_SEND = DOMAIN_NAME
			+ "eventApp/ws/saveUserNote.php";

	public static final String URL_FOR_GET_NOTE = DOMAIN_NAME
			+ "eventApp/ws/getUserNote.php";
	public static final String URL_FOR_FETCH_NOTE = DOMAIN_NAME
			+ "eventApp/ws/fetchAllNote.php";

	public static final String URL_FOR_USER_BOOKMARK = DOMAIN_NAME
			+ "eventApp/ws/setBookmark.php";

	public static final String URL_FOR_USER_BOOKMARK_LIST = DOMAIN_NAME
			+ "eventApp/ws/getBookmarkList.php";

	/**
	 * PARA_SYNC_SOCIAL holds the "?Syncsocial_Request=" prefix shaped to follow this bare script
	 * path.
	 */
	public static final String URL_SYNC_SOCIAL = DOMAIN_NAME
			+ "eventApp/ws/syncsocial.php";

	public static final String URL_SEND_MESSAGE_FOR_SUPPORT = DOMAIN_NAME
			+ "eventApp/ws/suport.php";

	public static final String URL_BLOCK_UNBLOCK_USER = DOMAIN_NAME
			+ "eventApp/ws/block_user.php";

	public static final String URL_GET_BLOCKED_LIST = DOMAIN_NAME
			+ "eventApp/ws/block_user_list.php";

	public static final String URL_LINKED_IN_CONNECTION_REQUEST = DOMAIN_NAME
			+ "eventApp/ws/linkedconnreq.php";

	public static final String URL_LINKED_IN_CONNECTION_REQUEST_LIST = DOMAIN_NAME
			+ "eventApp/ws/getuserlinkedinconnreq.php";

	public static final String URL_LINKED_IN_CONNECTION_DELETE = DOMAIN_NAME
			+ "eventApp/ws/deletelinkedinconnreq.php";

	/**
	 * PARA_HIT_ON_APP_WEB_SERVICES holds the "?HitLog_Request=" prefix that matches this
	 * hitLog.php path.
	 */
	public static final String URL_HIT_ON_APP_WEB_SERVICES = DOMAIN_NAME
			+ "eventApp/ws/hitLog.php";

	public static final String URL_NOTIFICATION_MESSAGE_LIST = DOMAIN_NAME
			+ "eventApp/ws/notificationDetail.php";

	public static final String URL_LOGOUT = DOMAIN_NAME
			+ "eventApp/ws/logout.php";

	// URLs for all festival or event info

	public static final String URL_FOR_GET_SINGLE_EVENT_INFO = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "eventalldetails.php?Eventalldetails_Request=";

	/**
	 * Search, upcoming and joined-user event lists each end in a different parameter name, so a
	 * value must be appended to the URL of its own call.
	 */
	public static final String URL_FOR_GET_EVENT_FESTIVAL_LIST = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "searchHomeEventFest.php?Searchbasic_Request=";

	public static final String URL_FOR_GET_UP_COMING_EVENT_FESTIVAL_LIST = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "upcomingalleventListData.php?eventlist_Request=";
	
	public static final String URL_FOR_GET_UP_COMING_EVENT_FESTIVAL_LIST_USER_JOINED_USER = WEB_SERVICES_DOMEAIN_DIRECTORY
			+ "userpastupcomingalleventlist.php?Userpastupcomingalleventlist_Request=";

	/**
	 * Bare path under eventApp/ws/. PARA_COMMANEVENT_LIST holds the
	 * "?Usercommonfestivaleventlist_Request=" prefix in the matching shape.
	 */
	public static final String URL_COMMAN_EVENTLIST = DOMAIN_NAME
			+ "eventApp/ws/usercommonfestivaleventlist.php";

	public static final String URL_EVENT_FESTIVAL_BASE_ALL_INFO = DOMAIN_NAME
			+ "eventApp/ws/userfestivaleventlistfromeventid.php";

	/**
	 * Unlike the neighbouring endpoints, there is no "?...=" prefix for connections.php here.
	 * PARA_BY_CONNECTION is only the bare name user_id.
	 */
	public static final String URL_BY_CONNECTION_SEARCH = DOMAIN_NAME
			+ "eventApp/ws/connections.php";
}
