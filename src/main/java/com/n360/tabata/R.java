package com.n360.tabata;

public final class R {
  private R() {}

  public static final class color {
    public static int n360_black = 2131034858;
    public static int n360_card = 2131034859;
    public static int n360_dark = 2131034860;
    public static int n360_grey = 2131034861;
    public static int n360_light_grey = 2131034862;
    public static int n360_orange = 2131034863;
    public static int n360_orange_dark = 2131034864;
    public static int n360_white = 2131034865;
    public static int overlay_dark = 2131034868;
    public static int timer_complete = 2131034889;
    public static int timer_countdown = 2131034890;
    public static int timer_rest = 2131034891;
    public static int timer_rest_dark = 2131034892;
    public static int timer_work = 2131034893;
    public static int timer_work_dark = 2131034894;
    public static int transparent = 2131034897;
    private color() {
    }
  }
  public static final class drawable {
    public static int bg_value_input = 2131165305;
    public static int logo_n360 = 2131165337;
    public static int logo_pill = 2131165338;
    private drawable() {
    }
  }
  public static final class id {
    public static int btnCountdownDown = 2131230818;
    public static int btnCountdownUp = 2131230819;
    public static int btnGoBack = 2131230820;
    public static int btnPause = 2131230821;
    public static int btnRoundsDown = 2131230822;
    public static int btnRoundsUp = 2131230823;
    public static int btnStart = 2131230824;
    public static int btnStop = 2131230825;
    public static int buttonsLayout = 2131230827;
    public static int completeLayout = 2131230850;
    public static int etRestValue = 2131230909;
    public static int etRoundsValue = 2131230910;
    public static int etWorkValue = 2131230911;
    public static int imgLogo = 2131230953;
    public static int imgLogoTimer = 2131230954;
    public static int infoLayout = 2131230959;
    public static int progressBar = 2131231089;
    public static int progressRoundsLayout = 2131231090;
    public static int rootLayout = 2131231102;
    public static int seekRest = 2131231125;
    public static int seekWork = 2131231126;
    public static int timerLayout = 2131231199;
    public static int tvCompleteStats = 2131231215;
    public static int tvCountdownValue = 2131231216;
    public static int tvPhase = 2131231217;
    public static int tvRestTime = 2131231218;
    public static int tvRound = 2131231219;
    public static int tvTimer = 2131231220;
    public static int tvTotalRest = 2131231221;
    public static int tvTotalTime = 2131231222;
    public static int tvTotalWork = 2131231223;
    public static int tvWorkTime = 2131231224;
    private id() {
    }
  }
  public static final class layout {
    public static int activity_main = 2131427356;
    public static int activity_timer = 2131427357;
    private layout() {
    }
  }
  public static final class mipmap {
    public static int ic_launcher = 2131558400;
    public static int ic_launcher_foreground = 2131558401;
    public static int ic_launcher_round = 2131558402;
    private mipmap() {
    }
  }
  public static final class raw {
    public static int campana = 2131689472;
    public static int silbato = 2131689473;
    private raw() {
    }
  }
  public static final class string {
    public static int app_name = 2131755036;
    public static int btn_pause = 2131755044;
    public static int btn_resume = 2131755045;
    public static int btn_start = 2131755046;
    public static int btn_stop = 2131755047;
    public static int gym_name = 2131755064;
    public static int label_countdown = 2131755068;
    public static int label_rest_time = 2131755069;
    public static int label_round = 2131755070;
    public static int label_rounds = 2131755071;
    public static int label_work_time = 2131755072;
    public static int phase_complete = 2131755178;
    public static int phase_prepare = 2131755179;
    public static int phase_rest = 2131755180;
    public static int phase_work = 2131755181;
    public static int title_config = 2131755189;
    public static int unit_seconds = 2131755190;
    private string() {
    }
  }
  public static final class style {
    public static int Theme_N360Tabata = 2131821169;
    public static int Theme_N360Tabata_Timer = 2131821170;
    private style() {
    }
  }
}
