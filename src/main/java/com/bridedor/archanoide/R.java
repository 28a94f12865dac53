package com.bridedor.archanoide;

public final class R {
    private R() {
    }

    public static final class id {
        public static int button1 = 2131296354;
        public static int button2 = 2131296355;
        public static int button3 = 2131296356;
        public static int button4 = 2131296357;

        private id() {
        }
    }

    public static final class drawable {
        public static int allcompleted = 2131165304;
        public static int barrera = 2131165307;
        public static int botone0 = 2131165308;
        public static int botone1 = 2131165309;
        public static int botonexit = 2131165310;
        public static int botonh0 = 2131165311;
        public static int botonh1 = 2131165312;
        public static int botonhelp = 2131165313;
        public static int botono0 = 2131165314;
        public static int botono1 = 2131165315;
        public static int botonoptions = 2131165316;
        public static int botonp0 = 2131165317;
        public static int botonp1 = 2131165318;
        public static int botonplay = 2131165319;
        public static int brick0 = 2131165320;
        public static int brick0r = 2131165321;
        public static int brick1 = 2131165322;
        public static int brick2 = 2131165323;
        public static int brick3 = 2131165324;
        public static int brick4 = 2131165325;
        public static int brick5 = 2131165326;
        public static int brick6 = 2131165327;
        public static int brick7 = 2131165328;
        public static int brick8 = 2131165329;
        public static int brick9 = 2131165330;
        public static int brickbilnk = 2131165331;
        public static int brickinv = 2131165332;
        public static int brickir = 2131165333;
        public static int brickmov1 = 2131165334;
        public static int brickmov2 = 2131165335;
        public static int brickmov3 = 2131165336;
        public static int brickmov4 = 2131165337;
        public static int brickmov5 = 2131165338;
        public static int brickmov6 = 2131165339;
        public static int diamante = 2131165353;
        public static int explospider1 = 2131165354;
        public static int explospider2 = 2131165355;
        public static int explospider3 = 2131165356;
        public static int explospider4 = 2131165357;
        public static int explospider5 = 2131165358;
        public static int explospider6 = 2131165359;
        public static int explospider7 = 2131165360;
        public static int fireball = 2131165361;
        public static int gameover = 2131165362;
        public static int givemefive = 2131165363;
        public static int guardian1 = 2131165364;
        public static int guardian1b = 2131165365;
        public static int guardian1c = 2131165366;
        public static int guardian2 = 2131165367;
        public static int guardian2b = 2131165368;
        public static int guardian2c = 2131165369;
        public static int guardian3 = 2131165370;
        public static int guardian3b = 2131165371;
        public static int guardian3c = 2131165372;
        public static int help = 2131165373;
        public static int helptrans12 = 2131165374;
        public static int helptrans8 = 2131165375;
        public static int ic_launcher = 2131165380;
        public static int ic_launcher_background = 2131165381;
        public static int ic_launcher_foreground = 2131165382;
        public static int laser = 2131165391;
        public static int levelcomplete = 2131165392;
        public static int levelcomplete2 = 2131165393;
        public static int logodaf10 = 2131165394;
        public static int marcador = 2131165406;
        public static int metalball = 2131165417;
        public static int metalball2 = 2131165418;
        public static int optionsmenu = 2131165469;
        public static int pared = 2131165470;
        public static int pausa = 2131165471;
        public static int pausalet = 2131165472;
        public static int pon = 2131165473;
        public static int pozo01 = 2131165474;
        public static int pozo02 = 2131165475;
        public static int pozoe1 = 2131165476;
        public static int pozoe2 = 2131165477;
        public static int pozoe3 = 2131165478;
        public static int pozoe4 = 2131165479;
        public static int pwballsize = 2131165480;
        public static int pwbarr = 2131165481;
        public static int pwbonus = 2131165482;
        public static int pwdeath = 2131165483;
        public static int pwfire = 2131165484;
        public static int pwfreeze = 2131165485;
        public static int pwgravity = 2131165486;
        public static int pwinvisibility = 2131165487;
        public static int pwjoker = 2131165488;
        public static int pwlaser = 2131165489;
        public static int pwlife = 2131165490;
        public static int pwmagnet = 2131165491;
        public static int pwmissile = 2131165492;
        public static int pwmulti = 2131165493;
        public static int pwradio = 2131165494;
        public static int pwsize = 2131165495;
        public static int pwspeed = 2131165496;
        public static int raqueta01 = 2131165497;
        public static int raqueta02 = 2131165498;
        public static int s7 = 2131165499;
        public static int st1 = 2131165500;
        public static int st2 = 2131165501;
        public static int st3 = 2131165502;
        public static int st4 = 2131165503;
        public static int st5 = 2131165504;
        public static int st6 = 2131165505;
        public static int st7 = 2131165506;
        public static int st8 = 2131165507;
        public static int st9 = 2131165508;
        public static int stm1 = 2131165509;
        public static int stm10 = 2131165510;
        public static int stm11 = 2131165511;
        public static int stm12 = 2131165512;
        public static int stm13 = 2131165513;
        public static int stm14 = 2131165514;
        public static int stm15 = 2131165515;
        public static int stm16 = 2131165516;
        public static int stm17 = 2131165517;
        public static int stm18 = 2131165518;
        public static int stm2 = 2131165519;
        public static int stm3 = 2131165520;
        public static int stm4 = 2131165521;
        public static int stm5 = 2131165522;
        public static int stm6 = 2131165523;
        public static int stm7 = 2131165524;
        public static int stm8 = 2131165525;
        public static int stm9 = 2131165526;
        public static int titulo = 2131165528;

        private drawable() {
        }
    }

    public static final class string {
        public static int app_name = 2131820572;

        private string() {
        }
    }

    public static final class raw {
        public static int alarm00003 = 2131755008;
        public static int beep001 = 2131755009;
        public static int beep002 = 2131755010;
        public static int beep004 = 2131755011;
        public static int burn00 = 2131755012;
        public static int electric00001 = 2131755013;
        public static int electric00002 = 2131755014;
        public static int electricmed = 2131755015;
        public static int explosion2 = 2131755016;
        public static int hohner = 2131755017;
        public static int interfase = 2131755018;
        public static int laser0002 = 2131755019;
        public static int metal010 = 2131755020;
        public static int metal012 = 2131755021;
        public static int musica1 = 2131755022;
        public static int musica2 = 2131755023;
        public static int paredes = 2131755024;
        public static int raqueta = 2131755025;
        public static int shootmisil = 2131755026;
        public static int woop = 2131755027;

        private raw() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131492892;

        private layout() {
        }
    }

    public static final class color {
        public static int black = 2131034145;
        public static int white = 2131034853;

        private color() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class font {
        public static int bnmachine = 2131230720;
        public static int crysta = 2131230721;
        public static int wel = 2131230722;

        private font() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;

        private xml() {
        }
    }

    public static final class style {
        public static int Base_Theme_Archanoide = 2131886167;
        public static int Theme_Archanoide = 2131886617;

        private style() {
        }
    }
}
