/*
 * Holds a flat set of named int constants, each set to a literal equal to the number spelled out
 * in its own name, with no methods, no instance state and no logic linking one field to another.
 * Every field is public, static and final with a constant initializer, so Java treats each as a
 * compile-time constant. Code that reads one gets the literal copied into its own class file
 * instead of looking the field up at run time. The declaration order carries no meaning, since no
 * initializer depends on another.
 */
package com.welrozo;

/**
 * Resource id constants.
 */
public final class ResourceIds {

    /**
     * Because the initializer is a literal, the compiler copies 2131362016 into every class that
     * names this field. If the number here changes, each user must be recompiled or it keeps the
     * old value. A changed value also leaves the name spelling out a number the field no longer
     * holds, so a value edit needs a matching rename.
     */
    public static final int resId2131362016 = 2131362016;
    public static final int resId2131362263 = 2131362263;

    public static final int resId2131362572 = 2131362572;

    public static final int resId2131362853 = 2131362853;

    public static final int resId2131363168 = 2131363168;

    public static final int resId2131363408 = 2131363408;

    public static final int resId2131363650 = 2131363650;

    public static final int resId2131362018 = 2131362018;

    /**
     * Each name is built from its own value, so two fields with the same value would share a name
     * and fail to compile. The values in this class are therefore all distinct. That is what
     * allows all of them to appear as case labels of one switch, where a repeated label would also
     * be a compile error.
     */
    public static final int resId2131362264 = 2131362264;

    public static final int resId2131362573 = 2131362573;

    public static final int resId2131362854 = 2131362854;

    public static final int resId2131363169 = 2131363169;

    public static final int resId2131363422 = 2131363422;

    public static final int resId2131363653 = 2131363653;

    public static final int resId2131362020 = 2131362020;

    public static final int resId2131362265 = 2131362265;

    public static final int resId2131362576 = 2131362576;

    public static final int resId2131362881 = 2131362881;

    public static final int resId2131363170 = 2131363170;

    public static final int resId2131363423 = 2131363423;

    public static final int resId2131363654 = 2131363654;

    public static final int resId2131362021 = 2131362021;

    public static final int resId2131362271 = 2131362271;

    public static final int resId2131362577 = 2131362577;

    public static final int resId2131362913 = 2131362913;

    public static final int resId2131363175 = 2131363175;

    public static final int resId2131363424 = 2131363424;

    public static final int resId2131363656 = 2131363656;

    public static final int resId2131362022 = 2131362022;

    public static final int resId2131362274 = 2131362274;

    public static final int resId2131362578 = 2131362578;

    public static final int resId2131362914 = 2131362914;

    public static final int resId2131363176 = 2131363176;

    public static final int resId2131363425 = 2131363425;

    public static final int resId2131363658 = 2131363658;

    public static final int resId2131362023 = 2131362023;

    public static final int resId2131362275 = 2131362275;

    public static final int resId2131362579 = 2131362579;

    public static final int resId2131362915 = 2131362915;

    public static final int resId2131363184 = 2131363184;

    public static final int resId2131363426 = 2131363426;

    public static final int resId2131363659 = 2131363659;

    public static final int resId2131362024 = 2131362024;

    public static final int resId2131362276 = 2131362276;

    public static final int resId2131362580 = 2131362580;

    public static final int resId2131362924 = 2131362924;

    public static final int resId2131363185 = 2131363185;

    public static final int resId2131363428 = 2131363428;

    public static final int resId2131363661 = 2131363661;

    public static final int resId2131362025 = 2131362025;

    public static final int resId2131362277 = 2131362277;

    public static final int resId2131362581 = 2131362581;

    public static final int resId2131362932 = 2131362932;

    public static final int resId2131363186 = 2131363186;

    public static final int resId2131363429 = 2131363429;

    public static final int resId2131363662 = 2131363662;

    public static final int resId2131362028 = 2131362028;

    public static final int resId2131362283 = 2131362283;

    public static final int resId2131362583 = 2131362583;

    public static final int resId2131362933 = 2131362933;

    public static final int resId2131363189 = 2131363189;

    public static final int resId2131363430 = 2131363430;

    public static final int resId2131363665 = 2131363665;

    public static final int resId2131362032 = 2131362032;

    public static final int resId2131362285 = 2131362285;

    public static final int resId2131362584 = 2131362584;

    public static final int resId2131362934 = 2131362934;

    public static final int resId2131363190 = 2131363190;

    public static final int resId2131363432 = 2131363432;

    public static final int resId2131363666 = 2131363666;

    public static final int resId2131362033 = 2131362033;

    public static final int resId2131362287 = 2131362287;

    public static final int resId2131362585 = 2131362585;

    public static final int resId2131362976 = 2131362976;

    public static final int resId2131363191 = 2131363191;

    public static final int resId2131363448 = 2131363448;

    public static final int resId2131363667 = 2131363667;

    public static final int resId2131362034 = 2131362034;

    public static final int resId2131362288 = 2131362288;

    public static final int resId2131362587 = 2131362587;

    public static final int resId2131362977 = 2131362977;

    /**
     * Any two values declared here differ by at most 1857, so a comparator written as a − b cannot
     * overflow when it only compares these constants. The same subtraction trick is not general:
     * it overflows once one operand is far below zero, for example a negative sentinel.
     */
    public static final int resId2131363192 = 2131363192;

    public static final int resId2131363453 = 2131363453;

    public static final int resId2131363670 = 2131363670;

    public static final int resId2131362035 = 2131362035;

    public static final int resId2131362292 = 2131362292;

    public static final int resId2131362591 = 2131362591;

    public static final int resId2131362978 = 2131362978;

    public static final int resId2131363198 = 2131363198;

    public static final int resId2131363454 = 2131363454;

    public static final int resId2131363676 = 2131363676;

    public static final int resId2131362040 = 2131362040;

    public static final int resId2131362322 = 2131362322;

    public static final int resId2131362593 = 2131362593;

    public static final int resId2131362979 = 2131362979;

    public static final int resId2131363204 = 2131363204;

    public static final int resId2131363467 = 2131363467;

    public static final int resId2131363707 = 2131363707;

    public static final int resId2131362042 = 2131362042;

    public static final int resId2131362339 = 2131362339;

    public static final int resId2131362594 = 2131362594;

    public static final int resId2131362991 = 2131362991;

    public static final int resId2131363205 = 2131363205;

    public static final int resId2131363477 = 2131363477;

    public static final int resId2131363714 = 2131363714;

    public static final int resId2131362043 = 2131362043;

    public static final int resId2131362341 = 2131362341;

    public static final int resId2131362595 = 2131362595;

    public static final int resId2131362994 = 2131362994;

    public static final int resId2131363206 = 2131363206;

    public static final int resId2131363478 = 2131363478;

    public static final int resId2131363715 = 2131363715;

    public static final int resId2131362044 = 2131362044;

    public static final int resId2131362345 = 2131362345;

    public static final int resId2131362598 = 2131362598;

    public static final int resId2131363023 = 2131363023;

    public static final int resId2131363207 = 2131363207;

    public static final int resId2131363487 = 2131363487;

    public static final int resId2131363716 = 2131363716;

    public static final int resId2131362045 = 2131362045;

    public static final int resId2131362347 = 2131362347;

    public static final int resId2131362599 = 2131362599;

    public static final int resId2131363030 = 2131363030;

    public static final int resId2131363222 = 2131363222;

    public static final int resId2131363500 = 2131363500;

    public static final int resId2131363717 = 2131363717;

    public static final int resId2131362082 = 2131362082;

    public static final int resId2131362366 = 2131362366;

    public static final int resId2131362600 = 2131362600;

    public static final int resId2131363042 = 2131363042;

    public static final int resId2131363226 = 2131363226;

    public static final int resId2131363506 = 2131363506;

    public static final int resId2131363718 = 2131363718;

    public static final int resId2131362098 = 2131362098;

    public static final int resId2131362369 = 2131362369;

    public static final int resId2131362725 = 2131362725;

    public static final int resId2131363049 = 2131363049;

    public static final int resId2131363234 = 2131363234;

    public static final int resId2131363508 = 2131363508;

    public static final int resId2131363719 = 2131363719;

    public static final int resId2131362099 = 2131362099;

    public static final int resId2131362370 = 2131362370;

    public static final int resId2131362734 = 2131362734;

    public static final int resId2131363050 = 2131363050;

    public static final int resId2131363235 = 2131363235;

    public static final int resId2131363510 = 2131363510;

    public static final int resId2131363729 = 2131363729;

    public static final int resId2131362100 = 2131362100;

    public static final int resId2131362371 = 2131362371;

    public static final int resId2131362735 = 2131362735;

    public static final int resId2131363051 = 2131363051;

    public static final int resId2131363239 = 2131363239;

    public static final int resId2131363511 = 2131363511;

    public static final int resId2131363730 = 2131363730;

    public static final int resId2131362111 = 2131362111;

    public static final int resId2131362372 = 2131362372;

    public static final int resId2131362737 = 2131362737;

    public static final int resId2131363052 = 2131363052;

    public static final int resId2131363240 = 2131363240;

    public static final int resId2131363518 = 2131363518;

    public static final int resId2131363733 = 2131363733;

    public static final int resId2131362112 = 2131362112;

    public static final int resId2131362379 = 2131362379;

    public static final int resId2131362740 = 2131362740;

    public static final int resId2131363057 = 2131363057;

    public static final int resId2131363243 = 2131363243;

    public static final int resId2131363524 = 2131363524;

    /**
     * 2131363735 is the largest value declared in the class, which leaves 16119912 below
     * Integer.MAX_VALUE (2147483647). Every value fits an int, but none fits a short or char. A
     * narrowing cast keeps only the low bits, so distinct values could end up equal after the
     * cast.
     */
    public static final int resId2131363735 = 2131363735;

    public static final int resId2131362121 = 2131362121;

    public static final int resId2131362392 = 2131362392;

    public static final int resId2131362741 = 2131362741;

    public static final int resId2131363060 = 2131363060;

    public static final int resId2131363244 = 2131363244;

    public static final int resId2131363525 = 2131363525;

    public static final int resId2131362122 = 2131362122;

    public static final int resId2131362393 = 2131362393;

    public static final int resId2131362742 = 2131362742;

    public static final int resId2131363061 = 2131363061;

    public static final int resId2131363245 = 2131363245;

    public static final int resId2131363527 = 2131363527;

    /**
     * 2131361878 is the smallest value declared here, so the whole set spans 1857 (2131363735 −
     * 2131361878). Subtracting this minimum maps every value into 0..1857, which would index a
     * table of 1858 slots. Only some of those offsets correspond to declared constants.
     */
    public static final int resId2131361878 = 2131361878;

    public static final int resId2131362123 = 2131362123;

    public static final int resId2131362394 = 2131362394;

    public static final int resId2131362743 = 2131362743;

    public static final int resId2131363062 = 2131363062;

    public static final int resId2131363246 = 2131363246;

    public static final int resId2131363531 = 2131363531;

    /**
     * Adding two of these values overflows int. For example, 2131361880 + 2131361880 = 4262723760,
     * and after wrapping by 2^32 (4294967296) the result is −32243536. Sums need long arithmetic.
     * A difference between two of them stays small, for example 2131361880 − 2131361878 = 2.
     */
    public static final int resId2131361880 = 2131361880;

    public static final int resId2131362135 = 2131362135;

    public static final int resId2131362409 = 2131362409;

    public static final int resId2131362744 = 2131362744;

    public static final int resId2131363068 = 2131363068;

    public static final int resId2131363247 = 2131363247;

    public static final int resId2131363532 = 2131363532;

    public static final int resId2131361882 = 2131361882;

    public static final int resId2131362136 = 2131362136;

    public static final int resId2131362419 = 2131362419;

    public static final int resId2131362745 = 2131362745;

    public static final int resId2131363071 = 2131363071;

    public static final int resId2131363248 = 2131363248;

    public static final int resId2131363534 = 2131363534;

    public static final int resId2131361883 = 2131361883;

    public static final int resId2131362152 = 2131362152;

    public static final int resId2131362420 = 2131362420;

    public static final int resId2131362746 = 2131362746;

    public static final int resId2131363072 = 2131363072;

    public static final int resId2131363253 = 2131363253;

    public static final int resId2131363539 = 2131363539;

    public static final int resId2131361886 = 2131361886;

    public static final int resId2131362153 = 2131362153;

    public static final int resId2131362434 = 2131362434;

    public static final int resId2131362750 = 2131362750;

    public static final int resId2131363073 = 2131363073;

    public static final int resId2131363273 = 2131363273;

    public static final int resId2131363540 = 2131363540;

    public static final int resId2131361887 = 2131361887;

    public static final int resId2131362154 = 2131362154;

    public static final int resId2131362435 = 2131362435;

    public static final int resId2131362754 = 2131362754;

    public static final int resId2131363096 = 2131363096;

    public static final int resId2131363276 = 2131363276;

    /**
     * These values lie between 2^30 and 2^31, where float can only hold multiples of 128.
     * Converting one to float can therefore merge distinct values: 2131362122 and 2131362123 both
     * round to 2131362176. A double holds every int exactly, so widening to double or long keeps
     * all values distinct.
     */
    public static final int resId2131363541 = 2131363541;

    public static final int resId2131361916 = 2131361916;

    public static final int resId2131362155 = 2131362155;

    public static final int resId2131362436 = 2131362436;

    public static final int resId2131362757 = 2131362757;

    public static final int resId2131363100 = 2131363100;

    public static final int resId2131363278 = 2131363278;

    public static final int resId2131363542 = 2131363542;

    public static final int resId2131361917 = 2131361917;

    public static final int resId2131362159 = 2131362159;

    public static final int resId2131362437 = 2131362437;

    public static final int resId2131362759 = 2131362759;

    public static final int resId2131363119 = 2131363119;

    public static final int resId2131363305 = 2131363305;

    public static final int resId2131363543 = 2131363543;

    public static final int resId2131361918 = 2131361918;

    public static final int resId2131362162 = 2131362162;

    public static final int resId2131362467 = 2131362467;

    public static final int resId2131362766 = 2131362766;

    public static final int resId2131363120 = 2131363120;

    public static final int resId2131363306 = 2131363306;

    public static final int resId2131363544 = 2131363544;

    public static final int resId2131361942 = 2131361942;

    public static final int resId2131362171 = 2131362171;

    public static final int resId2131362468 = 2131362468;

    public static final int resId2131362785 = 2131362785;

    public static final int resId2131363126 = 2131363126;

    public static final int resId2131363313 = 2131363313;

    public static final int resId2131363545 = 2131363545;

    public static final int resId2131361973 = 2131361973;

    public static final int resId2131362173 = 2131362173;

    public static final int resId2131362469 = 2131362469;

    public static final int resId2131362796 = 2131362796;

    public static final int resId2131363127 = 2131363127;

    public static final int resId2131363314 = 2131363314;

    public static final int resId2131363546 = 2131363546;

    public static final int resId2131361978 = 2131361978;

    public static final int resId2131362174 = 2131362174;

    public static final int resId2131362475 = 2131362475;

    public static final int resId2131362810 = 2131362810;

    public static final int resId2131363128 = 2131363128;

    public static final int resId2131363315 = 2131363315;

    /**
     * Compared as int primitives with ==, these values match exactly. Once boxed to Integer, ==
     * compares object references, and the standard Integer cache only guarantees shared instances
     * for −128..127. Two separately boxed copies of 2131363601 may therefore compare unequal,
     * while equals or intValue compare them correctly.
     */
    public static final int resId2131363601 = 2131363601;

    public static final int resId2131361979 = 2131361979;

    public static final int resId2131362182 = 2131362182;

    public static final int resId2131362481 = 2131362481;

    public static final int resId2131362812 = 2131362812;

    public static final int resId2131363132 = 2131363132;

    public static final int resId2131363318 = 2131363318;

    public static final int resId2131363602 = 2131363602;

    public static final int resId2131361980 = 2131361980;

    public static final int resId2131362185 = 2131362185;

    public static final int resId2131362486 = 2131362486;

    public static final int resId2131362822 = 2131362822;

    public static final int resId2131363136 = 2131363136;

    public static final int resId2131363319 = 2131363319;

    public static final int resId2131363603 = 2131363603;

    public static final int resId2131361982 = 2131361982;

    public static final int resId2131362186 = 2131362186;

    public static final int resId2131362499 = 2131362499;

    public static final int resId2131362823 = 2131362823;

    public static final int resId2131363149 = 2131363149;

    public static final int resId2131363322 = 2131363322;

    public static final int resId2131363604 = 2131363604;

    public static final int resId2131361988 = 2131361988;

    public static final int resId2131362197 = 2131362197;

    public static final int resId2131362503 = 2131362503;

    public static final int resId2131362825 = 2131362825;

    public static final int resId2131363150 = 2131363150;

    public static final int resId2131363323 = 2131363323;

    public static final int resId2131363605 = 2131363605;

    public static final int resId2131361989 = 2131361989;

    public static final int resId2131362200 = 2131362200;

    public static final int resId2131362520 = 2131362520;

    public static final int resId2131362826 = 2131362826;

    /**
     * Because these fields are compile-time constants, expressions built only from them are
     * constants too. For example, resId2131363151 − resId2131363150 is folded to 1 at compile
     * time. Such expressions can be used wherever Java requires a constant, such as case labels or
     * annotation element values.
     */
    public static final int resId2131363151 = 2131363151;

    public static final int resId2131363330 = 2131363330;

    public static final int resId2131363606 = 2131363606;

    public static final int resId2131361992 = 2131361992;

    public static final int resId2131362207 = 2131362207;

    public static final int resId2131362524 = 2131362524;

    public static final int resId2131362831 = 2131362831;

    public static final int resId2131363153 = 2131363153;

    public static final int resId2131363331 = 2131363331;

    public static final int resId2131363608 = 2131363608;

    public static final int resId2131361993 = 2131361993;

    public static final int resId2131362213 = 2131362213;

    public static final int resId2131362550 = 2131362550;

    public static final int resId2131362832 = 2131362832;

    public static final int resId2131363155 = 2131363155;

    public static final int resId2131363332 = 2131363332;

    public static final int resId2131363612 = 2131363612;

    public static final int resId2131361997 = 2131361997;

    public static final int resId2131362220 = 2131362220;

    public static final int resId2131362563 = 2131362563;

    public static final int resId2131362833 = 2131362833;

    public static final int resId2131363156 = 2131363156;

    public static final int resId2131363335 = 2131363335;

    public static final int resId2131363613 = 2131363613;

    public static final int resId2131362000 = 2131362000;

    public static final int resId2131362221 = 2131362221;

    public static final int resId2131362566 = 2131362566;

    public static final int resId2131362834 = 2131362834;

    public static final int resId2131363157 = 2131363157;

    /**
     * Every value here is positive, so sign-dependent operations agree on them. Widening to long
     * leaves each value unchanged. A signed shift and an unsigned shift give the same result:
     * 2131363345 >> 1 and 2131363345 >>> 1 are both 1065681672. Integer.compare and
     * Integer.compareUnsigned also order them the same way.
     */
    public static final int resId2131363345 = 2131363345;

    public static final int resId2131363618 = 2131363618;

    public static final int resId2131362003 = 2131362003;

    public static final int resId2131362227 = 2131362227;

    public static final int resId2131362567 = 2131362567;

    public static final int resId2131362837 = 2131362837;

    public static final int resId2131363158 = 2131363158;

    public static final int resId2131363351 = 2131363351;

    public static final int resId2131363622 = 2131363622;

    public static final int resId2131362011 = 2131362011;

    public static final int resId2131362228 = 2131362228;

    public static final int resId2131362568 = 2131362568;

    public static final int resId2131362841 = 2131362841;

    public static final int resId2131363162 = 2131363162;

    public static final int resId2131363356 = 2131363356;

    public static final int resId2131363623 = 2131363623;

    public static final int resId2131362012 = 2131362012;

    public static final int resId2131362259 = 2131362259;

    public static final int resId2131362569 = 2131362569;

    public static final int resId2131362842 = 2131362842;

    public static final int resId2131363163 = 2131363163;

    public static final int resId2131363358 = 2131363358;

    public static final int resId2131363625 = 2131363625;

    public static final int resId2131362014 = 2131362014;

    public static final int resId2131362260 = 2131362260;

    public static final int resId2131362570 = 2131362570;

    public static final int resId2131362849 = 2131362849;

    public static final int resId2131363166 = 2131363166;

    public static final int resId2131363360 = 2131363360;

    public static final int resId2131363627 = 2131363627;

    public static final int resId2131362015 = 2131362015;

    public static final int resId2131362261 = 2131362261;

    public static final int resId2131362571 = 2131362571;

    public static final int resId2131362850 = 2131362850;

    public static final int resId2131363167 = 2131363167;

    public static final int resId2131363401 = 2131363401;

    /**
     * For any value v declared here, the field name is "resId" followed by the decimal digits of
     * v, so 2131363648 belongs to resId2131363648. All fields are public, so Class.getField finds
     * one by that string. A value read through reflection is fetched at run time rather than
     * copied in at compile time.
     */
    public static final int resId2131363648 = 2131363648;

}
