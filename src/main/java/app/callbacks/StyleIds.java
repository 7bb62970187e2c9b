/*
 * Maps style names to fixed integer style resource ids, so code can apply a style through a named
 * field. Each number must equal the id the resource build gave that style. If resources are
 * regenerated and ids shift, these values do not follow and must be updated by hand. The fields
 * are public static but not final, so they are not compile-time constants and any code can
 * reassign them.
 */
package app.callbacks;

public abstract class StyleIds {

    public static int Edittext = 2132017458;
    public static int EditTextInput = 2132017456;
    public static int EditTextOTPInput = 2132017457;
    public static int Label = 2132017465;
    public static int AppTabLayout = 2132017167;
    public static int AppTabLayoutCreateTeam = 2132017168;
    public static int AppTabTextAppearance = 2132017170;
    public static int AppTabTextAppearanceCreateTeam = 2132017171;
    public static int AppTabLayoutScoreboardTeams = 2132017169;
    public static int GreenAppTabLayout = 2132017461;
    public static int GreenAppTabTextAppearance = 2132017463;
    public static int GreenAppTabBigTextAppearance = 2132017460;
    public static int GreenAppTabLayoutWIthMilkyWhiteBg = 2132017462;
    public static int AccentRedAppTabLayout = 2132017153;
    public static int AccentRedAppTabTextAppearance = 2132017154;
    public static int AccentRedAppDOwnTabTabLayout = 2132017152;
    public static int SportsAppTabLayout = 2132017638;
    public static int SportsAppTabTextAppearance = 2132017639;
    public static int MenuItems = 2132017486;
    public static int ProfileName = 2132017545;
    public static int ProfileEdittext = 2132017543;
    public static int ProfileMenuSettings = 2132017544;
    public static int MyAppTheme = 2132017521;
    /**
     * The lower-case names here and at 431 to 434 and 439 take ids from a separate higher block,
     * 2132018383 to 2132018388. The mixed-case names all fall between 2132017152 and 2132017997.
     */
    public static int chipText = 2132018384;
    public static int Colors_Widget_MaterialComponents_Chip_Choice = 2132017454;
    public static int BlueButton = 2132017449;
    public static int SplashScreenBottomBar = 2132017637;
    public static int MidSizeSubHeadnig = 2132017487;
    public static int SubHeading = 2132017640;
    public static int SubSubHeading = 2132017641;
    public static int TaskBarHeading = 2132017644;
    public static int CustomAlertDialog = 2132017455;
    public static int TimerText = 2132017996;
    public static int ShapeAppearanceOverlay_App_CornerSize6Percent = 2132017616;
    public static int ShapeAppearanceOverlay_App_CornerSize8Percent = 2132017617;
    public static int ShapeAppearanceOverlay_App_CornerSize12Percent = 2132017609;
    public static int ShapeAppearanceOverlay_App_CornerSize15Percent = 2132017610;
    public static int ShapeAppearanceOverlay_App_CornerSize20Percent = 2132017611;
    public static int ShapeAppearanceOverlay_App_CornerSize22Percent = 2132017612;
    public static int ShapeAppearanceOverlay_App_CornerSize40Percent = 2132017613;
    public static int ShapeAppearanceOverlay_App_CornerSize50Percent = 2132017615;
    /**
     * This field comes last in the corner-size group, but its id 2132017614 falls between the
     * 40Percent id 2132017613 and the 50Percent id 2132017615.
     */
    public static int ShapeAppearanceOverlay_App_CornerSize4Percent = 2132017614;
    public static int TextTitleBig = 2132017773;
    public static int TextTitleBold = 2132017774;
    public static int TextBigRegular = 2132017771;
    public static int TextSmallRegular = 2132017772;
    public static int PointSystemTabTitle = 2132017542;
    public static int PointSystemTabExpandableText = 2132017541;
    public static int PointSystemRedText = 2132017540;
    public static int PointSystemGreenText = 2132017539;
    public static int FilterSkyBlueButton = 2132017459;
    public static int TabTitle = 2132017643;
    public static int header_title = 2132018385;
    public static int header_title_roboto_medium = 2132018386;
    public static int tab_selected_text = 2132018387;
    public static int tab_unselected_text = 2132018388;
    public static int MyMatchesTabTextAppearance = 2132017524;
    public static int MyDialogTheme = 2132017522;
    public static int TermsAndConditions_PrivacyPolicy = 2132017645;
    public static int QuickPayTabsText = 2132017548;
    public static int cashpgEdittext = 2132018383;
    public static int SwitchTheme = 2132017642;
    public static int ProgressBarStyle = 2132017546;
    public static int MyMatchesTabLayout = 2132017523;
    public static int TransparentButton = 2132017997;

}
