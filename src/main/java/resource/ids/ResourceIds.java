/*
 * Holds fixed tables of int attribute ids, each a public static final int[] whose entries rise in
 * value and whose trailing comments number the positions from 0. Alongside them sit the int
 * constants ID_1 to ID_349, whose values run from 0 to 71 and serve as positions into those
 * arrays. Nothing here has methods or changing state. A caller picks an array, reads array[k] with
 * one of the constants as k, and must keep k below that array's length or the read throws
 * ArrayIndexOutOfBoundsException.
 */
package resource.ids;

/**
 * Attribute id arrays and the index constants used with them.
 */
public final class ResourceIds {

    /**
     * Each ID_n is a compile-time constant, so javac copies its value into every class that reads
     * it, and changing a value here without recompiling those classes leaves them on the old
     * number. As a position, 15 needs an array of at least 16 entries, such as ID_ARRAY_1 (29) or
     * ID_ARRAY_18 (22). On a shorter one such as ID_ARRAY_5 (6) the read throws.
     */
    public static final int ID_1 = 15;
    /**
     * ID_2 and ID_6 both hold 16, but they are separate constants: editing one leaves the other at
     * 16, so code that depends on the two staying equal must change both.
     */
    public static final int ID_2 = 16;
    /**
     * Values repeat across names (ID_3, ID_25 and ID_55 are all 2), so a constant's value alone
     * doesn't say which array it belongs with. Position 2 gives 2130968661 in ID_ARRAY_1 but
     * 2130968843 in ID_ARRAY_5.
     */
    public static final int ID_3 = 2;
    public static final int ID_4 = 3;
    /**
     * Reading position 34 needs at least 35 entries. Among the arrays below, ID_ARRAY_19, 29, 38,
     * 39, 41, 66 and 132 are long enough, and ID_ARRAY_101 has exactly 35, so 34 is its last slot.
     * On ID_ARRAY_1 (29 entries) the same read throws ArrayIndexOutOfBoundsException.
     */
    public static final int ID_5 = 34;
    public static final int ID_6 = 16;
    public static final int ID_7 = 17;
    public static final int ID_8 = 3;
    public static final int ID_9 = 4;
    public static final int ID_10 = 35;
    public static final int ID_11 = 17;
    public static final int ID_12 = 18;
    public static final int ID_13 = 4;
    /**
     * Zero selects the first entry and works on any non-empty array. ID_ARRAY_4 and ID_ARRAY_14
     * are empty, though, so even position 0 throws there.
     */
    public static final int ID_14 = 0;
    public static final int ID_15 = 0;
    /**
     * 36 needs 37 entries, which ID_ARRAY_19, 29, 38, 39, 41, 66 and 132 have. ID_ARRAY_101 (35)
     * falls two short, so moving this value between arrays has to be checked against the target's
     * length.
     */
    public static final int ID_16 = 36;
    public static final int ID_17 = 18;
    public static final int ID_18 = 19;
    public static final int ID_19 = 6;
    public static final int ID_20 = 1;
    public static final int ID_21 = 37;
    public static final int ID_22 = 19;
    public static final int ID_23 = 20;
    public static final int ID_24 = 7;
    public static final int ID_25 = 2;
    public static final int ID_26 = 38;
    public static final int ID_27 = 20;
    public static final int ID_28 = 21;
    public static final int ID_29 = 8;
    public static final int ID_30 = 3;
    public static final int ID_31 = 39;
    public static final int ID_32 = 21;
    public static final int ID_33 = 22;
    public static final int ID_34 = 9;
    public static final int ID_35 = 4;
    public static final int ID_36 = 40;
    public static final int ID_37 = 22;
    public static final int ID_38 = 23;
    /**
     * Another zero; like ID_14 it points at the first element, so for a one-entry array such as
     * ID_ARRAY_2 it is the only value that reads without throwing.
     */
    public static final int ID_39 = 0;
    public static final int ID_40 = 5;
    public static final int ID_41 = 41;
    public static final int ID_42 = 23;
    public static final int ID_43 = 0;
    public static final int ID_44 = 6;
    public static final int ID_45 = 42;
    public static final int ID_46 = 24;
    public static final int ID_47 = 0;
    public static final int ID_48 = 1;
    public static final int ID_49 = 0;
    public static final int ID_50 = 7;
    public static final int ID_51 = 43;
    public static final int ID_52 = 0;
    public static final int ID_53 = 25;
    public static final int ID_54 = 1;
    public static final int ID_55 = 2;
    public static final int ID_56 = 8;
    public static final int ID_57 = 44;
    public static final int ID_58 = 1;
    public static final int ID_59 = 26;
    public static final int ID_60 = 3;
    public static final int ID_61 = 9;
    public static final int ID_62 = 45;
    public static final int ID_63 = 2;
    public static final int ID_64 = 27;
    public static final int ID_65 = 4;
    public static final int ID_66 = 10;
    public static final int ID_67 = 46;
    public static final int ID_68 = 3;
    public static final int ID_69 = 28;
    public static final int ID_70 = 5;
    public static final int ID_71 = 0;
    public static final int ID_72 = 12;
    public static final int ID_73 = 47;
    public static final int ID_74 = 4;
    public static final int ID_75 = 29;
    public static final int ID_76 = 6;
    public static final int ID_77 = 1;
    public static final int ID_78 = 14;
    public static final int ID_79 = 48;
    public static final int ID_80 = 5;
    public static final int ID_81 = 30;
    public static final int ID_82 = 7;
    public static final int ID_83 = 0;
    public static final int ID_84 = 2;
    public static final int ID_85 = 49;
    public static final int ID_86 = 6;
    public static final int ID_87 = 31;
    public static final int ID_88 = 8;
    public static final int ID_89 = 1;
    public static final int ID_90 = 3;
    public static final int ID_91 = 0;
    /**
     * 50 fits only arrays of at least 51 entries: ID_ARRAY_19 (127), 38 (124), 39 (115), 41 (122),
     * 66 (76) and 132 (72). ID_ARRAY_29 (42) is too short.
     */
    public static final int ID_92 = 50;
    public static final int ID_93 = 7;
    public static final int ID_94 = 32;
    public static final int ID_95 = 9;
    public static final int ID_96 = 2;
    public static final int ID_97 = 4;
    public static final int ID_98 = 51;
    public static final int ID_99 = 8;
    public static final int ID_100 = 33;
    public static final int ID_101 = 0;
    public static final int ID_102 = 3;
    public static final int ID_103 = 5;
    public static final int ID_104 = 0;
    public static final int ID_105 = 52;
    public static final int ID_106 = 9;
    public static final int ID_107 = 34;
    public static final int ID_108 = 1;
    public static final int ID_109 = 4;
    public static final int ID_110 = 6;
    public static final int ID_111 = 1;
    public static final int ID_112 = 53;
    public static final int ID_113 = 10;
    public static final int ID_114 = 35;
    public static final int ID_115 = 2;
    public static final int ID_116 = 0;
    public static final int ID_117 = 5;
    public static final int ID_118 = 7;
    public static final int ID_119 = 2;
    public static final int ID_120 = 54;
    public static final int ID_121 = 11;
    public static final int ID_122 = 36;
    public static final int ID_123 = 3;
    public static final int ID_124 = 1;
    public static final int ID_125 = 6;
    public static final int ID_126 = 8;
    public static final int ID_127 = 3;
    public static final int ID_128 = 55;
    public static final int ID_129 = 12;
    public static final int ID_130 = 37;
    public static final int ID_131 = 4;
    public static final int ID_132 = 2;
    public static final int ID_133 = 7;
    public static final int ID_134 = 9;
    public static final int ID_135 = 4;
    public static final int ID_136 = 56;
    public static final int ID_137 = 13;
    /**
     * 39 needs 40 entries. ID_ARRAY_29 qualifies with 42, which leaves only positions 40 and 41
     * past it, while ID_ARRAY_101 (35) does not.
     */
    public static final int ID_138 = 39;
    public static final int ID_139 = 5;
    public static final int ID_140 = 3;
    public static final int ID_141 = 8;
    public static final int ID_142 = 5;
    public static final int ID_143 = 57;
    public static final int ID_144 = 14;
    public static final int ID_145 = 40;
    public static final int ID_146 = 0;
    public static final int ID_147 = 4;
    public static final int ID_148 = 9;
    public static final int ID_149 = 6;
    public static final int ID_150 = 58;
    public static final int ID_151 = 15;
    public static final int ID_152 = 41;
    public static final int ID_153 = 1;
    public static final int ID_154 = 0;
    public static final int ID_155 = 6;
    public static final int ID_156 = 10;
    public static final int ID_157 = 2;
    public static final int ID_158 = 7;
    public static final int ID_159 = 59;
    public static final int ID_160 = 16;
    public static final int ID_161 = 1;
    public static final int ID_162 = 7;
    public static final int ID_163 = 11;
    public static final int ID_164 = 3;
    public static final int ID_165 = 8;
    /**
     * From 62 upward, ID_ARRAY_29 (42) no longer fits. Only ID_ARRAY_19, 38, 39, 41, 66 and 132
     * accept this value.
     */
    public static final int ID_166 = 62;
    public static final int ID_167 = 17;
    public static final int ID_168 = 0;
    public static final int ID_169 = 2;
    public static final int ID_170 = 8;
    public static final int ID_171 = 12;
    public static final int ID_172 = 4;
    public static final int ID_173 = 9;
    public static final int ID_174 = 63;
    public static final int ID_175 = 18;
    public static final int ID_176 = 1;
    public static final int ID_177 = 3;
    public static final int ID_178 = 9;
    public static final int ID_179 = 13;
    public static final int ID_180 = 5;
    public static final int ID_181 = 10;
    public static final int ID_182 = 64;
    public static final int ID_183 = 19;
    public static final int ID_184 = 0;
    public static final int ID_185 = 2;
    public static final int ID_186 = 4;
    public static final int ID_187 = 10;
    public static final int ID_188 = 14;
    public static final int ID_189 = 6;
    public static final int ID_190 = 11;
    /**
     * 65 still fits ID_ARRAY_132 (72 entries, positions 0 to 71) and ID_ARRAY_66 (76), along with
     * the three arrays of over a hundred entries and ID_ARRAY_19.
     */
    public static final int ID_191 = 65;
    public static final int ID_192 = 20;
    public static final int ID_193 = 1;
    public static final int ID_194 = 3;
    public static final int ID_195 = 5;
    public static final int ID_196 = 15;
    public static final int ID_197 = 12;
    public static final int ID_198 = 66;
    public static final int ID_199 = 21;
    public static final int ID_200 = 4;
    public static final int ID_201 = 6;
    public static final int ID_202 = 16;
    public static final int ID_203 = 13;
    public static final int ID_204 = 67;
    public static final int ID_205 = 23;
    public static final int ID_206 = 0;
    public static final int ID_207 = 5;
    public static final int ID_208 = 7;
    public static final int ID_209 = 17;
    public static final int ID_210 = 14;
    public static final int ID_211 = 68;
    public static final int ID_212 = 1;
    public static final int ID_213 = 6;
    public static final int ID_214 = 8;
    public static final int ID_215 = 0;
    public static final int ID_216 = 18;
    public static final int ID_217 = 0;
    public static final int ID_218 = 15;
    /**
     * 69 leaves ID_ARRAY_132 just two slots of headroom (70 and 71). A shorter edit of that array
     * would push this position out of range.
     */
    public static final int ID_219 = 69;
    public static final int ID_220 = 2;
    public static final int ID_221 = 7;
    public static final int ID_222 = 9;
    public static final int ID_223 = 1;
    public static final int ID_224 = 19;
    public static final int ID_225 = 1;
    public static final int ID_226 = 16;
    public static final int ID_227 = 70;
    public static final int ID_228 = 15;
    public static final int ID_229 = 10;
    public static final int ID_230 = 20;
    public static final int ID_231 = 2;
    public static final int ID_232 = 17;
    /**
     * At 71 this is the largest constant. It reads the last entry of ID_ARRAY_132 (72 entries),
     * and ID_ARRAY_19, 38, 39, 41 and 66 also accept it. Adding a constant above 71 would exceed
     * ID_ARRAY_132.
     */
    public static final int ID_233 = 71;
    public static final int ID_234 = 0;
    public static final int ID_235 = 16;
    public static final int ID_236 = 11;
    public static final int ID_237 = 0;
    public static final int ID_238 = 21;
    public static final int ID_239 = 3;
    public static final int ID_240 = 18;
    public static final int ID_241 = 0;
    public static final int ID_242 = 1;
    public static final int ID_243 = 17;
    public static final int ID_244 = 12;
    public static final int ID_245 = 1;
    public static final int ID_246 = 22;
    public static final int ID_247 = 4;
    public static final int ID_248 = 19;
    public static final int ID_249 = 0;
    public static final int ID_250 = 1;
    public static final int ID_251 = 0;
    public static final int ID_252 = 2;
    public static final int ID_253 = 18;
    public static final int ID_254 = 13;
    public static final int ID_255 = 23;
    public static final int ID_256 = 5;
    public static final int ID_257 = 20;
    public static final int ID_258 = 1;
    public static final int ID_259 = 2;
    public static final int ID_260 = 1;
    public static final int ID_261 = 3;
    public static final int ID_262 = 19;
    public static final int ID_263 = 14;
    public static final int ID_264 = 24;
    public static final int ID_265 = 6;
    public static final int ID_266 = 21;
    public static final int ID_267 = 2;
    public static final int ID_268 = 3;
    public static final int ID_269 = 3;
    public static final int ID_270 = 4;
    public static final int ID_271 = 22;
    public static final int ID_272 = 15;
    public static final int ID_273 = 0;
    public static final int ID_274 = 25;
    public static final int ID_275 = 7;
    public static final int ID_276 = 22;
    public static final int ID_277 = 4;
    public static final int ID_278 = 4;
    public static final int ID_279 = 5;
    public static final int ID_280 = 23;
    public static final int ID_281 = 16;
    public static final int ID_282 = 1;
    public static final int ID_283 = 26;
    public static final int ID_284 = 8;
    public static final int ID_285 = 23;
    public static final int ID_286 = 5;
    public static final int ID_287 = 5;
    public static final int ID_288 = 6;
    public static final int ID_289 = 19;
    public static final int ID_290 = 2;
    public static final int ID_291 = 27;
    public static final int ID_292 = 9;
    public static final int ID_293 = 24;
    public static final int ID_294 = 6;
    public static final int ID_295 = 6;
    public static final int ID_296 = 7;
    public static final int ID_297 = 0;
    public static final int ID_298 = 20;
    /**
     * 30 fits arrays of 31 or more entries, including ID_ARRAY_101 (35) and ID_ARRAY_29 (42).
     * ID_ARRAY_134 has exactly 30 entries (0 to 29), so this value is one past its end there.
     */
    public static final int ID_299 = 30;
    public static final int ID_300 = 25;
    public static final int ID_301 = 7;
    public static final int ID_302 = 7;
    public static final int ID_303 = 8;
    public static final int ID_304 = 21;
    public static final int ID_305 = 0;
    public static final int ID_306 = 31;
    public static final int ID_307 = 26;
    public static final int ID_308 = 8;
    public static final int ID_309 = 8;
    public static final int ID_310 = 9;
    public static final int ID_311 = 1;
    public static final int ID_312 = 32;
    public static final int ID_313 = 27;
    public static final int ID_314 = 9;
    public static final int ID_315 = 10;
    public static final int ID_316 = 0;
    public static final int ID_317 = 2;
    public static final int ID_318 = 33;
    public static final int ID_319 = 28;
    public static final int ID_320 = 10;
    public static final int ID_321 = 11;
    public static final int ID_322 = 1;
    public static final int ID_323 = 34;
    public static final int ID_324 = 29;
    public static final int ID_325 = 0;
    public static final int ID_326 = 11;
    public static final int ID_327 = 12;
    public static final int ID_328 = 0;
    public static final int ID_329 = 2;
    public static final int ID_330 = 30;
    public static final int ID_331 = 1;
    public static final int ID_332 = 12;
    public static final int ID_333 = 13;
    public static final int ID_334 = 1;
    public static final int ID_335 = 3;
    public static final int ID_336 = 0;
    public static final int ID_337 = 31;
    public static final int ID_338 = 2;
    public static final int ID_339 = 13;
    public static final int ID_340 = 14;
    public static final int ID_341 = 2;
    public static final int ID_342 = 1;
    public static final int ID_343 = 0;
    public static final int ID_344 = 32;
    public static final int ID_345 = 14;
    public static final int ID_346 = 15;
    public static final int ID_347 = 1;
    public static final int ID_348 = 2;
    /**
     * The last constant, 33, needs 34 entries. ID_ARRAY_101 (35) fits with one slot to spare, and
     * so do ID_ARRAY_19, 29, 38, 39, 41, 66 and 132.
     */
    public static final int ID_349 = 33;
    /**
     * Unlike the int constants, array fields are built when the class is initialized and are
     * shared by reference. final only stops reassigning the field, not writing into its slots, so
     * a store into any element changes it for every reader. This array has 29 entries, positions 0
     * to 28. Its first two values also open ID_ARRAY_5, but 2130969200 sits at 13 here and at 3
     * there, so positions can't be carried between arrays.
     */
    public static final int[] ID_ARRAY_1 = new int[] {
            2130968653, // 0
            2130968660, // 1
            2130968661, // 2
            2130968928, // 3
            2130968929, // 4
            2130968930, // 5
            2130968931, // 6
            2130968932, // 7
            2130968933, // 8
            2130968972, // 9
            2130968999, // 10
            2130969000, // 11
            2130969036, // 12
            2130969200, // 13
            2130969208, // 14
            2130969214, // 15
            2130969215, // 16
            2130969219, // 17
            2130969242, // 18
            2130969278, // 19
            2130969418, // 20
            2130969550, // 21
            2130969603, // 22
            2130969625, // 23
            2130969626, // 24
            2130969796, // 25
            2130969800, // 26
            2130969939, // 27
            2130969953, // 28
    };
    /**
     * One entry, so 0 is its only valid position. The same value 16842931 also opens ID_ARRAY_43,
     * ID_ARRAY_68 and ID_ARRAY_101, each time at position 0.
     */
    public static final int[] ID_ARRAY_2 = new int[] {
            16842931, // 0
    };
    /**
     * Single entry 16843071. It is also position 0 of ID_ARRAY_27 but position 11 of ID_ARRAY_38,
     * again showing that a value's position depends on the array.
     */
    public static final int[] ID_ARRAY_3 = new int[] {
            16843071, // 0
    };
    /**
     * Empty: length is 0, any indexed read throws, and a loop over it runs zero times. Each new
     * int[] {} allocates its own object, so this and ID_ARRAY_14 are different objects even though
     * both are empty.
     */
    public static final int[] ID_ARRAY_4 = new int[] {};
    /**
     * Six entries, positions 0 to 5. Position 2 holds 2130968843, which ID_ARRAY_1 lacks, so this
     * array is not a subset of ID_ARRAY_1 even though they share five values.
     */
    public static final int[] ID_ARRAY_5 = new int[] {
            2130968653, // 0
            2130968660, // 1
            2130968843, // 2
            2130969200, // 3
            2130969800, // 4
            2130969953, // 5
    };
    /**
     * Two entries, both from the upper value range, so position 1 is the highest that reads
     * safely.
     */
    public static final int[] ID_ARRAY_6 = new int[] {
            2130969066, // 0
            2130969248, // 1
    };
    /**
     * Eight entries. The single lower-range value comes first because entries are kept in rising
     * order. 16842994 at position 0 here is at position 1 in both ID_ARRAY_128 and ID_ARRAY_142.
     */
    public static final int[] ID_ARRAY_7 = new int[] {
            16842994, // 0
            2130968741, // 1
            2130968744, // 2
            2130969406, // 3
            2130969407, // 4
            2130969546, // 5
            2130969737, // 6
            2130969745, // 7
    };
    /**
     * Holds the same six values in the same order as ID_ARRAY_123, but the two are separate
     * arrays. A write to one leaves the other unchanged, and positions stay interchangeable only
     * while both are edited together.
     */
    public static final int[] ID_ARRAY_8 = new int[] {
            16843036, // 0
            16843156, // 1
            16843157, // 2
            16843158, // 3
            16843532, // 4
            16843533, // 5
    };
    /**
     * Two entries. 16843161 is position 1 here but position 0 in ID_ARRAY_10 and ID_ARRAY_124.
     */
    public static final int[] ID_ARRAY_9 = new int[] {
            16842960, // 0
            16843161, // 1
    };
    /**
     * Four entries. Positions 1 to 3 hold the consecutive values 16843849, 16843850 and 16843851,
     * so inserting anything among them shifts the later slots.
     */
    public static final int[] ID_ARRAY_10 = new int[] {
            16843161, // 0
            16843849, // 1
            16843850, // 2
            16843851, // 3
    };
    /**
     * Nine entries: three lower-range values then six upper-range ones. 2130969036 sits at 3 here,
     * at 12 in ID_ARRAY_1 and at 0 in ID_ARRAY_46.
     */
    public static final int[] ID_ARRAY_11 = new int[] {
            16842964, // 0
            16843919, // 1
            16844096, // 2
            2130969036, // 3
            2130969067, // 4
            2130969395, // 5
            2130969396, // 6
            2130969397, // 7
            2130969785, // 8
    };
    /**
     * Four entries in two consecutive pairs, 2130969776/777 and 2130969781/782. The values between
     * them are absent, so position 2 holds 2130969781, not 2130969778.
     */
    public static final int[] ID_ARRAY_12 = new int[] {
            2130969776, // 0
            2130969777, // 1
            2130969781, // 2
            2130969782, // 3
    };
    /**
     * Three consecutive values, 2130969390 to 2130969392. Here the position equals the value minus
     * 2130969390, but only because no value is skipped.
     */
    public static final int[] ID_ARRAY_13 = new int[] {
            2130969390, // 0
            2130969391, // 1
            2130969392, // 2
    };
    /**
     * Also empty, like ID_ARRAY_4. Arrays.equals on the two returns true while == returns false,
     * so code that compares arrays by identity treats them as different tables.
     */
    public static final int[] ID_ARRAY_14 = new int[] {};
    /**
     * Four entries: one lower-range value, then 2130969764 and the adjacent pair 2130969936/937.
     */
    public static final int[] ID_ARRAY_15 = new int[] {
            16843033, // 0
            2130969764, // 1
            2130969936, // 2
            2130969937, // 3
    };
    /**
     * Four entries. 16843074 at position 0 is position 2 in ID_ARRAY_126, and the trailing values
     * 2130969930 to 2130969932 are consecutive.
     */
    public static final int[] ID_ARRAY_16 = new int[] {
            16843074, // 0
            2130969930, // 1
            2130969931, // 2
            2130969932, // 3
    };
    /**
     * Seven entries, all lower-range. 16842804 at position 0 also opens ID_ARRAY_18, 29, 86, 113,
     * 114, 133 and 135.
     */
    public static final int[] ID_ARRAY_17 = new int[] {
            16842804, // 0
            16843117, // 1
            16843118, // 2
            16843119, // 3
            16843120, // 4
            16843666, // 5
            16843667, // 6
    };
    /**
     * Twenty-two entries, 0 to 21. Its last two values, 2130969849 and 2130969904, also end
     * ID_ARRAY_130, but there at 14 and 15. Likewise 2130969177 and 2130969186 sit at 16 and 17
     * here and at 12 and 13 there.
     */
    public static final int[] ID_ARRAY_18 = new int[] {
            16842804, // 0
            2130968646, // 1
            2130968647, // 2
            2130968648, // 3
            2130968649, // 4
            2130968650, // 5
            2130969015, // 6
            2130969016, // 7
            2130969017, // 8
            2130969018, // 9
            2130969020, // 10
            2130969021, // 11
            2130969022, // 12
            2130969023, // 13
            2130969040, // 14
            2130969115, // 15
            2130969177, // 16
            2130969186, // 17
            2130969306, // 18
            2130969399, // 19
            2130969849, // 20
            2130969904, // 21
    };
    /**
     * The longest table, 127 entries (0 to 126). It accepts any constant in this class. Positions
     * 2 to 14 hold 2130968578 to 2130968590 without a gap, but 2130968591 is absent, so position
     * 15 holds 2130968592. From there on, the value minus 2130968576 no longer gives the position.
     */
    public static final int[] ID_ARRAY_19 = new int[] {
            16842839, // 0
            16842926, // 1
            2130968578, // 2
            2130968579, // 3
            2130968580, // 4
            2130968581, // 5
            2130968582, // 6
            2130968583, // 7
            2130968584, // 8
            2130968585, // 9
            2130968586, // 10
            2130968587, // 11
            2130968588, // 12
            2130968589, // 13
            2130968590, // 14
            2130968592, // 15
            2130968593, // 16
            2130968594, // 17
            2130968595, // 18
            2130968596, // 19
            2130968597, // 20
            2130968598, // 21
            2130968599, // 22
            2130968600, // 23
            2130968601, // 24
            2130968602, // 25
            2130968603, // 26
            2130968604, // 27
            2130968605, // 28
            2130968606, // 29
            2130968607, // 30
            2130968608, // 31
            2130968609, // 32
            2130968610, // 33
            2130968615, // 34
            2130968618, // 35
            2130968619, // 36
            2130968620, // 37
            2130968621, // 38
            2130968644, // 39
            2130968699, // 40
            2130968733, // 41
            2130968734, // 42
            2130968735, // 43
            2130968736, // 44
            2130968737, // 45
            2130968746, // 46
            2130968747, // 47
            2130968781, // 48
            2130968792, // 49
            2130968856, // 50
            2130968857, // 51
            2130968858, // 52
            2130968860, // 53
            2130968861, // 54
            2130968862, // 55
            2130968863, // 56
            2130968888, // 57
            2130968890, // 58
            2130968912, // 59
            2130968943, // 60
            2130968990, // 61
            2130968995, // 62
            2130968996, // 63
            2130969005, // 64
            2130969010, // 65
            2130969027, // 66
            2130969028, // 67
            2130969032, // 68
            2130969033, // 69
            2130969035, // 70
            2130969214, // 71
            2130969235, // 72
            2130969402, // 73
            2130969403, // 74
            2130969404, // 75
            2130969405, // 76
            2130969408, // 77
            2130969409, // 78
            2130969410, // 79
            2130969411, // 80
            2130969412, // 81
            2130969413, // 82
            2130969414, // 83
            2130969415, // 84
            2130969416, // 85
            2130969579, // 86
            2130969580, // 87
            2130969581, // 88
            2130969602, // 89
            2130969604, // 90
            2130969640, // 91
            2130969642, // 92
            2130969643, // 93
            2130969644, // 94
            2130969682, // 95
            2130969685, // 96
            2130969687, // 97
            2130969688, // 98
            2130969756, // 99
            2130969757, // 100
            2130969812, // 101
            2130969872, // 102
            2130969874, // 103
            2130969875, // 104
            2130969876, // 105
            2130969878, // 106
            2130969879, // 107
            2130969880, // 108
            2130969881, // 109
            2130969892, // 110
            2130969893, // 111
            2130969956, // 112
            2130969957, // 113
            2130969959, // 114
            2130969960, // 115
            2130970029, // 116
            2130970044, // 117
            2130970045, // 118
            2130970046, // 119
            2130970047, // 120
            2130970048, // 121
            2130970049, // 122
            2130970050, // 123
            2130970051, // 124
            2130970052, // 125
            2130970053, // 126
    };
    /**
     * Twenty-two entries. 2130968669 is absent between positions 5 (2130968668) and 6
     * (2130968670), so every later slot is one lower than a gap-free run would give.
     */
    public static final int[] ID_ARRAY_20 = new int[] {
            2130968654, // 0
            2130968664, // 1
            2130968665, // 2
            2130968666, // 3
            2130968667, // 4
            2130968668, // 5
            2130968670, // 6
            2130968671, // 7
            2130968672, // 8
            2130968673, // 9
            2130968674, // 10
            2130968675, // 11
            2130968676, // 12
            2130968677, // 13
            2130968678, // 14
            2130969216, // 15
            2130969217, // 16
            2130969476, // 17
            2130969557, // 18
            2130969559, // 19
            2130970027, // 20
            2130970028, // 21
    };
    /**
     * Nine entries. 2130969968 at position 6 also appears at 21 in ID_ARRAY_118.
     */
    public static final int[] ID_ARRAY_21 = new int[] {
            16843065, // 0
            2130969205, // 1
            2130969243, // 2
            2130969490, // 3
            2130969726, // 4
            2130969728, // 5
            2130969968, // 6
            2130969971, // 7
            2130969976, // 8
    };
    /**
     * Seventeen entries. Positions 3 to 9 are the run 2130969085 to 2130969091, and the array ends
     * with 2130969654 at 16.
     */
    public static final int[] ID_ARRAY_22 = new int[] {
            2130968616, // 0
            2130968662, // 1
            2130969036, // 2
            2130969085, // 3
            2130969086, // 4
            2130969087, // 5
            2130969088, // 6
            2130969089, // 7
            2130969090, // 8
            2130969091, // 9
            2130969209, // 10
            2130969485, // 11
            2130969549, // 12
            2130969572, // 13
            2130969574, // 14
            2130969575, // 15
            2130969654, // 16
    };
    /**
     * Three entries. 16843072 at 0 is at 1 in both ID_ARRAY_27 and ID_ARRAY_134.
     */
    public static final int[] ID_ARRAY_23 = new int[] {
            16843072, // 0
            2130968918, // 1
            2130969272, // 2
    };
    /**
     * Twenty-four entries. Positions 0 to 4 (16843039, 16843040, 16843840, 2130968662, 2130968685)
     * match ID_ARRAY_117 exactly. The two diverge at 5, where this one holds 2130968686 and that
     * one 2130968945.
     */
    public static final int[] ID_ARRAY_24 = new int[] {
            16843039, // 0
            16843040, // 1
            16843840, // 2
            2130968662, // 3
            2130968685, // 4
            2130968686, // 5
            2130968687, // 6
            2130968688, // 7
            2130968689, // 8
            2130968691, // 9
            2130968692, // 10
            2130968693, // 11
            2130968694, // 12
            2130969194, // 13
            2130969425, // 14
            2130969426, // 15
            2130969427, // 16
            2130969572, // 17
            2130969574, // 18
            2130969575, // 19
            2130969578, // 20
            2130969692, // 21
            2130969700, // 22
            2130969725, // 23
    };
    /**
     * One entry, readable only at position 0.
     */
    public static final int[] ID_ARRAY_25 = new int[] {
            2130968627, // 0
    };
    /**
     * Two entries, 2130969639 then 2130969723, so position 1 is the last valid one.
     */
    public static final int[] ID_ARRAY_26 = new int[] {
            2130969639, // 0
            2130969723, // 1
    };
    /**
     * Thirteen entries. Its tail 2130968934, 935, 937, 938 and 940 skips 936 and 939, which
     * ID_ARRAY_116 includes. As a result, 2130968937 is position 10 here but 3 there.
     */
    public static final int[] ID_ARRAY_27 = new int[] {
            16843071, // 0
            16843072, // 1
            2130968757, // 2
            2130968758, // 3
            2130968759, // 4
            2130968761, // 5
            2130968762, // 6
            2130968763, // 7
            2130968934, // 8
            2130968935, // 9
            2130968937, // 10
            2130968938, // 11
            2130968940, // 12
    };
    /**
     * Four entries: one lower-range value, then the run 2130968778 to 2130968780 at 1 to 3.
     */
    public static final int[] ID_ARRAY_28 = new int[] {
            16843016, // 0
            2130968778, // 1
            2130968779, // 2
            2130968780, // 3
    };
    /**
     * Forty-two entries, 0 to 41. A constant of 41 reads its last slot, and 42 (for instance
     * ID_45) would throw here.
     */
    public static final int[] ID_ARRAY_29 = new int[] {
            16842804, // 0
            16842901, // 1
            16842904, // 2
            16842923, // 3
            16843039, // 4
            16843087, // 5
            16843237, // 6
            2130968784, // 7
            2130968785, // 8
            2130968789, // 9
            2130968790, // 10
            2130968793, // 11
            2130968794, // 12
            2130968795, // 13
            2130968797, // 14
            2130968798, // 15
            2130968799, // 16
            2130968800, // 17
            2130968801, // 18
            2130968802, // 19
            2130968803, // 20
            2130968808, // 21
            2130968809, // 22
            2130968810, // 23
            2130968812, // 24
            2130968836, // 25
            2130968837, // 26
            2130968838, // 27
            2130968839, // 28
            2130968840, // 29
            2130968841, // 30
            2130968842, // 31
            2130969053, // 32
            2130969206, // 33
            2130969220, // 34
            2130969225, // 35
            2130969657, // 36
            2130969692, // 37
            2130969700, // 38
            2130969733, // 39
            2130969894, // 40
            2130969909, // 41
    };
    /**
     * Seven entries. 2130969689 and 2130969748 also occur in ID_ARRAY_75, at 2 and 3 there versus
     * 4 and 6 here.
     */
    public static final int[] ID_ARRAY_30 = new int[] {
            2130968783, // 0
            2130968804, // 1
            2130968805, // 2
            2130968806, // 3
            2130969689, // 4
            2130969746, // 5
            2130969748, // 6
    };
    /**
     * Three entries. The missing 2130969245 sits between 2130969244 and 2130969246 and appears in
     * ID_ARRAY_69 instead.
     */
    public static final int[] ID_ARRAY_31 = new int[] {
            2130969244, // 0
            2130969246, // 1
            2130969247, // 2
    };
    /**
     * Two entries, 2130968832 and 2130968835, so position 1 is the highest valid one.
     */
    public static final int[] ID_ARRAY_32 = new int[] {
            2130968832, // 0
            2130968835, // 1
    };
    /**
     * Three entries. 2130969456 at position 1 is also the lone entry of ID_ARRAY_107.
     */
    public static final int[] ID_ARRAY_33 = new int[] {
            2130968833, // 0
            2130969456, // 1
            2130969690, // 2
    };
    /**
     * Twenty-four entries. 2130969939 at 18 also sits at 27 in ID_ARRAY_1 and at 21 in
     * ID_ARRAY_134.
     */
    public static final int[] ID_ARRAY_34 = new int[] {
            2130968847, // 0
            2130968848, // 1
            2130968849, // 2
            2130968941, // 3
            2130969069, // 4
            2130969070, // 5
            2130969071, // 6
            2130969072, // 7
            2130969073, // 8
            2130969074, // 9
            2130969075, // 10
            2130969076, // 11
            2130969084, // 12
            2130969188, // 13
            2130969480, // 14
            2130969676, // 15
            2130969678, // 16
            2130969786, // 17
            2130969939, // 18
            2130969941, // 19
            2130969942, // 20
            2130969949, // 21
            2130969952, // 22
            2130969955, // 23
    };
    /**
     * Two consecutive values, 2130969320 and 2130969321.
     */
    public static final int[] ID_ARRAY_35 = new int[] {
            2130969320, // 0
            2130969321, // 1
    };
    /**
     * Five entries. 16843173 at 0 is also at 0 in ID_ARRAY_58 and at 2 in ID_ARRAY_98.
     */
    public static final int[] ID_ARRAY_36 = new int[] {
            16843173, // 0
            16843551, // 1
            16844359, // 2
            2130968628, // 3
            2130969302, // 4
    };
    /**
     * Four entries. The first two match ID_ARRAY_79's first two, but 2130968748 is position 2 here
     * and 5 there, because ID_ARRAY_79 inserts three values before it.
     */
    public static final int[] ID_ARRAY_37 = new int[] {
            16843015, // 0
            2130968738, // 1
            2130968748, // 2
            2130968749, // 3
    };
    /**
     * 124 entries, 0 to 123. It shares a long stretch with ID_ARRAY_41, but that array inserts
     * 16843189 and 16843190 at 13 and 14. From there on, common values sit two places later:
     * 16843551 is 13 here and 15 there.
     */
    public static final int[] ID_ARRAY_38 = new int[] {
            16842948, // 0
            16842960, // 1
            16842972, // 2
            16842996, // 3
            16842997, // 4
            16842999, // 5
            16843000, // 6
            16843001, // 7
            16843002, // 8
            16843039, // 9
            16843040, // 10
            16843071, // 11
            16843072, // 12
            16843551, // 13
            16843552, // 14
            16843553, // 15
            16843554, // 16
            16843555, // 17
            16843556, // 18
            16843557, // 19
            16843558, // 20
            16843559, // 21
            16843560, // 22
            16843701, // 23
            16843702, // 24
            16843770, // 25
            16843840, // 26
            2130968632, // 27
            2130968635, // 28
            2130968680, // 29
            2130968681, // 30
            2130968682, // 31
            2130968776, // 32
            2130968923, // 33
            2130968924, // 34
            2130969014, // 35
            2130969133, // 36
            2130969134, // 37
            2130969135, // 38
            2130969136, // 39
            2130969137, // 40
            2130969138, // 41
            2130969139, // 42
            2130969140, // 43
            2130969141, // 44
            2130969142, // 45
            2130969143, // 46
            2130969144, // 47
            2130969145, // 48
            2130969147, // 49
            2130969148, // 50
            2130969149, // 51
            2130969150, // 52
            2130969151, // 53
            2130969196, // 54
            2130969322, // 55
            2130969323, // 56
            2130969324, // 57
            2130969325, // 58
            2130969326, // 59
            2130969327, // 60
            2130969328, // 61
            2130969329, // 62
            2130969330, // 63
            2130969331, // 64
            2130969332, // 65
            2130969333, // 66
            2130969334, // 67
            2130969335, // 68
            2130969336, // 69
            2130969337, // 70
            2130969338, // 71
            2130969339, // 72
            2130969340, // 73
            2130969341, // 74
            2130969342, // 75
            2130969343, // 76
            2130969344, // 77
            2130969345, // 78
            2130969346, // 79
            2130969347, // 80
            2130969348, // 81
            2130969349, // 82
            2130969350, // 83
            2130969351, // 84
            2130969352, // 85
            2130969353, // 86
            2130969354, // 87
            2130969355, // 88
            2130969356, // 89
            2130969357, // 90
            2130969358, // 91
            2130969359, // 92
            2130969360, // 93
            2130969361, // 94
            2130969362, // 95
            2130969363, // 96
            2130969364, // 97
            2130969365, // 98
            2130969366, // 99
            2130969367, // 100
            2130969369, // 101
            2130969370, // 102
            2130969374, // 103
            2130969375, // 104
            2130969376, // 105
            2130969377, // 106
            2130969378, // 107
            2130969379, // 108
            2130969380, // 109
            2130969383, // 110
            2130969394, // 111
            2130969540, // 112
            2130969541, // 113
            2130969587, // 114
            2130969595, // 115
            2130969600, // 116
            2130969634, // 117
            2130969635, // 118
            2130969636, // 119
            2130969979, // 120
            2130969981, // 121
            2130969983, // 122
            2130970034, // 123
    };
    /**
     * 115 entries. Positions 57 to 102 hold the unbroken run 2130969322 to 2130969367. 2130969368
     * is absent, so 2130969369 lands at 103.
     */
    public static final int[] ID_ARRAY_39 = new int[] {
            16842948, // 0
            16842965, // 1
            16842966, // 2
            16842967, // 3
            16842968, // 4
            16842969, // 5
            16842972, // 6
            16842996, // 7
            16842997, // 8
            16842998, // 9
            16842999, // 10
            16843000, // 11
            16843001, // 12
            16843002, // 13
            16843039, // 14
            16843040, // 15
            16843071, // 16
            16843072, // 17
            16843699, // 18
            16843700, // 19
            16843701, // 20
            16843702, // 21
            16843840, // 22
            16844091, // 23
            16844092, // 24
            2130968680, // 25
            2130968681, // 26
            2130968682, // 27
            2130968776, // 28
            2130968825, // 29
            2130968826, // 30
            2130968827, // 31
            2130968828, // 32
            2130968829, // 33
            2130968920, // 34
            2130968923, // 35
            2130968924, // 36
            2130969133, // 37
            2130969134, // 38
            2130969135, // 39
            2130969136, // 40
            2130969137, // 41
            2130969138, // 42
            2130969139, // 43
            2130969140, // 44
            2130969141, // 45
            2130969142, // 46
            2130969143, // 47
            2130969144, // 48
            2130969145, // 49
            2130969147, // 50
            2130969148, // 51
            2130969149, // 52
            2130969150, // 53
            2130969151, // 54
            2130969196, // 55
            2130969313, // 56
            2130969322, // 57
            2130969323, // 58
            2130969324, // 59
            2130969325, // 60
            2130969326, // 61
            2130969327, // 62
            2130969328, // 63
            2130969329, // 64
            2130969330, // 65
            2130969331, // 66
            2130969332, // 67
            2130969333, // 68
            2130969334, // 69
            2130969335, // 70
            2130969336, // 71
            2130969337, // 72
            2130969338, // 73
            2130969339, // 74
            2130969340, // 75
            2130969341, // 76
            2130969342, // 77
            2130969343, // 78
            2130969344, // 79
            2130969345, // 80
            2130969346, // 81
            2130969347, // 82
            2130969348, // 83
            2130969349, // 84
            2130969350, // 85
            2130969351, // 86
            2130969352, // 87
            2130969353, // 88
            2130969354, // 89
            2130969355, // 90
            2130969356, // 91
            2130969357, // 92
            2130969358, // 93
            2130969359, // 94
            2130969360, // 95
            2130969361, // 96
            2130969362, // 97
            2130969363, // 98
            2130969364, // 99
            2130969365, // 100
            2130969366, // 101
            2130969367, // 102
            2130969369, // 103
            2130969370, // 104
            2130969374, // 105
            2130969375, // 106
            2130969376, // 107
            2130969377, // 108
            2130969378, // 109
            2130969379, // 110
            2130969380, // 111
            2130969383, // 112
            2130969388, // 113
            2130969394, // 114
    };
    /**
     * Two entries, 2130968926 and 2130969599.
     */
    public static final int[] ID_ARRAY_40 = new int[] {
            2130968926, // 0
            2130969599, // 1
    };
    /**
     * 122 entries. Besides the two extra lower-range values at 13 and 14, it lacks 2130969340
     * (2130969339 is at 76, 2130969341 at 77) and 2130969363 (2130969362 at 98, 2130969364 at 99).
     * Each missing value shifts later positions relative to ID_ARRAY_38.
     */
    public static final int[] ID_ARRAY_41 = new int[] {
            16842948, // 0
            16842960, // 1
            16842972, // 2
            16842996, // 3
            16842997, // 4
            16842999, // 5
            16843000, // 6
            16843001, // 7
            16843002, // 8
            16843039, // 9
            16843040, // 10
            16843071, // 11
            16843072, // 12
            16843189, // 13
            16843190, // 14
            16843551, // 15
            16843552, // 16
            16843553, // 17
            16843554, // 18
            16843555, // 19
            16843556, // 20
            16843557, // 21
            16843558, // 22
            16843559, // 23
            16843560, // 24
            16843701, // 25
            16843702, // 26
            16843770, // 27
            16843840, // 28
            2130968632, // 29
            2130968635, // 30
            2130968680, // 31
            2130968681, // 32
            2130968682, // 33
            2130968776, // 34
            2130968919, // 35
            2130968923, // 36
            2130968924, // 37
            2130968989, // 38
            2130969014, // 39
            2130969133, // 40
            2130969134, // 41
            2130969135, // 42
            2130969136, // 43
            2130969137, // 44
            2130969138, // 45
            2130969139, // 46
            2130969140, // 47
            2130969141, // 48
            2130969142, // 49
            2130969143, // 50
            2130969144, // 51
            2130969145, // 52
            2130969147, // 53
            2130969148, // 54
            2130969149, // 55
            2130969150, // 56
            2130969151, // 57
            2130969196, // 58
            2130969322, // 59
            2130969323, // 60
            2130969324, // 61
            2130969325, // 62
            2130969326, // 63
            2130969327, // 64
            2130969328, // 65
            2130969329, // 66
            2130969330, // 67
            2130969331, // 68
            2130969332, // 69
            2130969333, // 70
            2130969334, // 71
            2130969335, // 72
            2130969336, // 73
            2130969337, // 74
            2130969338, // 75
            2130969339, // 76
            2130969341, // 77
            2130969342, // 78
            2130969343, // 79
            2130969344, // 80
            2130969345, // 81
            2130969346, // 82
            2130969347, // 83
            2130969348, // 84
            2130969349, // 85
            2130969350, // 86
            2130969351, // 87
            2130969352, // 88
            2130969353, // 89
            2130969354, // 90
            2130969355, // 91
            2130969356, // 92
            2130969357, // 93
            2130969358, // 94
            2130969359, // 95
            2130969360, // 96
            2130969361, // 97
            2130969362, // 98
            2130969364, // 99
            2130969365, // 100
            2130969366, // 101
            2130969367, // 102
            2130969369, // 103
            2130969370, // 104
            2130969374, // 105
            2130969375, // 106
            2130969376, // 107
            2130969377, // 108
            2130969378, // 109
            2130969379, // 110
            2130969380, // 111
            2130969383, // 112
            2130969394, // 113
            2130969540, // 114
            2130969541, // 115
            2130969587, // 116
            2130969595, // 117
            2130969600, // 118
            2130969636, // 119
            2130969981, // 120
            2130969983, // 121
    };
    /**
     * Two entries, both upper-range.
     */
    public static final int[] ID_ARRAY_42 = new int[] {
            2130969301, // 0
            2130969784, // 1
    };
    /**
     * Seven entries, opening with 16842931 like ID_ARRAY_2. 2130969368 at 4 and 2130969381/382 at
     * 5 and 6 are exactly the values that ID_ARRAY_38, 39 and 41 skip.
     */
    public static final int[] ID_ARRAY_43 = new int[] {
            16842931, // 0
            2130969317, // 1
            2130969318, // 2
            2130969319, // 3
            2130969368, // 4
            2130969381, // 5
            2130969382, // 6
    };
    /**
     * Eleven entries. Positions 1 to 6 run 2130968966 to 2130968971, and 2130968972 is absent, so
     * 2130968973 is at 7. That missing value is position 9 of ID_ARRAY_1.
     */
    public static final int[] ID_ARRAY_44 = new int[] {
            2130968642, // 0
            2130968966, // 1
            2130968967, // 2
            2130968968, // 3
            2130968969, // 4
            2130968970, // 5
            2130968971, // 6
            2130968973, // 7
            2130968974, // 8
            2130968975, // 9
            2130969487, // 10
    };
    /**
     * Eight entries, all upper-range, ending with 2130969915 at position 7.
     */
    public static final int[] ID_ARRAY_45 = new int[] {
            2130968640, // 0
            2130968641, // 1
            2130968679, // 2
            2130968855, // 3
            2130969019, // 4
            2130969193, // 5
            2130969755, // 6
            2130969915, // 7
    };
    /**
     * One entry, 2130969036. That value also appears in ID_ARRAY_1 (12), 11 (3), 22 (2), 47 (1),
     * 49 (4), 74 (9), 99 (1), 101 (8), 113 (5) and 120 (6).
     */
    public static final int[] ID_ARRAY_46 = new int[] {
            2130969036, // 0
    };
    /**
     * Seven entries. 2130969036 at 1 and the pair 2130969077/078 at 2 and 3 come before
     * 2130969206, 2130969733 and 2130969738.
     */
    public static final int[] ID_ARRAY_47 = new int[] {
            2130968846, // 0
            2130969036, // 1
            2130969077, // 2
            2130969078, // 3
            2130969206, // 4
            2130969733, // 5
            2130969738, // 6
    };
    /**
     * Two consecutive values. ID_ARRAY_50 holds only the first of them, so position 1 exists here
     * but not there.
     */
    public static final int[] ID_ARRAY_48 = new int[] {
            2130968683, // 0
            2130968684, // 1
    };
    /**
     * Twenty-four entries. 16842766 at position 0 also opens ID_ARRAY_75, 89, 118 and 132, and it
     * is position 1 in ID_ARRAY_90.
     */
    public static final int[] ID_ARRAY_49 = new int[] {
            16842766, // 0
            2130968662, // 1
            2130968663, // 2
            2130968698, // 3
            2130969036, // 4
            2130969053, // 5
            2130969092, // 6
            2130969093, // 7
            2130969099, // 8
            2130969100, // 9
            2130969101, // 10
            2130969103, // 11
            2130969107, // 12
            2130969108, // 13
            2130969109, // 14
            2130969206, // 15
            2130969218, // 16
            2130969478, // 17
            2130969624, // 18
            2130969657, // 19
            2130969692, // 20
            2130969700, // 21
            2130969733, // 22
            2130970022, // 23
    };
    /**
     * One entry, 2130968683, equal to ID_ARRAY_48[0]. Position 0 agrees between the two, but this
     * array has no position 1.
     */
    public static final int[] ID_ARRAY_50 = new int[] {
            2130968683, // 0
    };
    /**
     * Two entries, 2130969289 and 2130969400.
     */
    public static final int[] ID_ARRAY_51 = new int[] {
            2130969289, // 0
            2130969400, // 1
    };
    /**
     * Seven consecutive values, 2130969178 to 2130969184, so position k holds 2130969178 + k for k
     * from 0 to 6.
     */
    public static final int[] ID_ARRAY_52 = new int[] {
            2130969178, // 0
            2130969179, // 1
            2130969180, // 2
            2130969181, // 3
            2130969182, // 4
            2130969183, // 5
            2130969184, // 6
    };
    /**
     * Ten entries: five lower-range, five upper-range. 2130969186 is at 7 here, 17 in ID_ARRAY_18
     * and 13 in ID_ARRAY_130.
     */
    public static final int[] ID_ARRAY_53 = new int[] {
            16844082, // 0
            16844083, // 1
            16844095, // 2
            16844143, // 3
            16844144, // 4
            2130969176, // 5
            2130969185, // 6
            2130969186, // 7
            2130969187, // 8
            2130969988, // 9
    };
    /**
     * Three entries: two lower-range values, then 2130969190.
     */
    public static final int[] ID_ARRAY_54 = new int[] {
            16843017, // 0
            16843264, // 1
            2130969190, // 2
    };
    /**
     * Three entries. ID_ARRAY_56 drops the middle value 16842960, so position 1 reads 16842960
     * here but 16842961 there.
     */
    public static final int[] ID_ARRAY_55 = new int[] {
            16842755, // 0
            16842960, // 1
            16842961, // 2
    };
    /**
     * Two entries, the first and last of ID_ARRAY_55. Position 2 doesn't exist here, so a constant
     * of 2 taken from use with ID_ARRAY_55 would throw.
     */
    public static final int[] ID_ARRAY_56 = new int[] {
            16842755, // 0
            16842961, // 1
    };
    /**
     * Twelve entries, all lower-range, ending with the run 16844048 to 16844051 at 8 to 11.
     */
    public static final int[] ID_ARRAY_57 = new int[] {
            16843165, // 0
            16843166, // 1
            16843169, // 2
            16843170, // 3
            16843171, // 4
            16843172, // 5
            16843265, // 6
            16843275, // 7
            16844048, // 8
            16844049, // 9
            16844050, // 10
            16844051, // 11
    };
    /**
     * Two entries: 16843173, shared with ID_ARRAY_36[0], then 16844052.
     */
    public static final int[] ID_ARRAY_58 = new int[] {
            16843173, // 0
            16844052, // 1
    };
    /**
     * Fourteen entries. Positions 5 to 7 run 2130969236 to 2130969238, and 2130969239 is absent
     * before 2130969240 at 8.
     */
    public static final int[] ID_ARRAY_59 = new int[] {
            2130968630, // 0
            2130968695, // 1
            2130968717, // 2
            2130968942, // 3
            2130968963, // 4
            2130969236, // 5
            2130969237, // 6
            2130969238, // 7
            2130969240, // 8
            2130969570, // 9
            2130969671, // 10
            2130969672, // 11
            2130969673, // 12
            2130970036, // 13
    };
    /**
     * Seven entries that also appear, in the same order, at positions 14 to 20 of ID_ARRAY_24. A
     * position here equals that array's position minus 14.
     */
    public static final int[] ID_ARRAY_60 = new int[] {
            2130969425, // 0
            2130969426, // 1
            2130969427, // 2
            2130969572, // 3
            2130969574, // 4
            2130969575, // 5
            2130969578, // 6
    };
    /**
     * Nineteen entries. Positions 0 to 9 run 16843551 to 16843560 without a gap, and it ends with
     * 2130969979, 981 and 983 at 16 to 18.
     */
    public static final int[] ID_ARRAY_61 = new int[] {
            16843551, // 0
            16843552, // 1
            16843553, // 2
            16843554, // 3
            16843555, // 4
            16843556, // 5
            16843557, // 6
            16843558, // 7
            16843559, // 8
            16843560, // 9
            16843770, // 10
            16843840, // 11
            2130968965, // 12
            2130969192, // 13
            2130969540, // 14
            2130969542, // 15
            2130969979, // 16
            2130969981, // 17
            2130969983, // 18
    };
    /**
     * Twenty-one entries. Positions 0 to 15 match ID_ARRAY_64 exactly. After that, this one holds
     * 2130970038 to 2130970042 while ID_ARRAY_64 holds 2130970037 to 2130970041, so position 16
     * differs by one between them.
     */
    public static final int[] ID_ARRAY_62 = new int[] {
            16843551, // 0
            16843554, // 1
            16843555, // 2
            16843556, // 3
            16843557, // 4
            16843558, // 5
            16843559, // 6
            16843560, // 7
            16843770, // 8
            16843840, // 9
            2130968965, // 10
            2130969192, // 11
            2130969540, // 12
            2130969542, // 13
            2130969981, // 14
            2130969983, // 15
            2130970038, // 16
            2130970039, // 17
            2130970040, // 18
            2130970041, // 19
            2130970042, // 20
    };
    /**
     * Twelve entries. Positions 6 to 9 run 2130969589 to 2130969592, and 2130969588 is absent
     * after 2130969587 at 5.
     */
    public static final int[] ID_ARRAY_63 = new int[] {
            2130968965, // 0
            2130969014, // 1
            2130969192, // 2
            2130969299, // 3
            2130969542, // 4
            2130969587, // 5
            2130969589, // 6
            2130969590, // 7
            2130969591, // 8
            2130969592, // 9
            2130969749, // 10
            2130969981, // 11
    };
    /**
     * Twenty-one entries, a twin of ID_ARRAY_62 through position 15. From 16 its run starts one
     * lower, at 2130970037, so 2130970042 from ID_ARRAY_62 is absent here.
     */
    public static final int[] ID_ARRAY_64 = new int[] {
            16843551, // 0
            16843554, // 1
            16843555, // 2
            16843556, // 3
            16843557, // 4
            16843558, // 5
            16843559, // 6
            16843560, // 7
            16843770, // 8
            16843840, // 9
            2130968965, // 10
            2130969192, // 11
            2130969540, // 12
            2130969542, // 13
            2130969981, // 14
            2130969983, // 15
            2130970037, // 16
            2130970038, // 17
            2130970039, // 18
            2130970040, // 19
            2130970041, // 20
    };
    /**
     * Thirteen entries, ending with the runs 2130969985 to 987 at 7 to 9 and 2130970031 to 033 at
     * 10 to 12.
     */
    public static final int[] ID_ARRAY_65 = new int[] {
            2130969192, // 0
            2130969542, // 1
            2130969543, // 2
            2130969544, // 3
            2130969560, // 4
            2130969562, // 5
            2130969563, // 6
            2130969985, // 7
            2130969986, // 8
            2130969987, // 9
            2130970031, // 10
            2130970032, // 11
            2130970033, // 12
    };
    /**
     * Seventy-six entries, 0 to 75, long enough for any constant here. Positions 16 to 49 run
     * 2130969322 to 2130969355, and 2130969356 is absent, so 2130969357 lands at 50.
     */
    public static final int[] ID_ARRAY_66 = new int[] {
            16842948, // 0
            16842996, // 1
            16842997, // 2
            16842999, // 3
            16843000, // 4
            16843001, // 5
            16843002, // 6
            16843701, // 7
            16843702, // 8
            2130968680, // 9
            2130968681, // 10
            2130968682, // 11
            2130968776, // 12
            2130968923, // 13
            2130968924, // 14
            2130969196, // 15
            2130969322, // 16
            2130969323, // 17
            2130969324, // 18
            2130969325, // 19
            2130969326, // 20
            2130969327, // 21
            2130969328, // 22
            2130969329, // 23
            2130969330, // 24
            2130969331, // 25
            2130969332, // 26
            2130969333, // 27
            2130969334, // 28
            2130969335, // 29
            2130969336, // 30
            2130969337, // 31
            2130969338, // 32
            2130969339, // 33
            2130969340, // 34
            2130969341, // 35
            2130969342, // 36
            2130969343, // 37
            2130969344, // 38
            2130969345, // 39
            2130969346, // 40
            2130969347, // 41
            2130969348, // 42
            2130969349, // 43
            2130969350, // 44
            2130969351, // 45
            2130969352, // 46
            2130969353, // 47
            2130969354, // 48
            2130969355, // 49
            2130969357, // 50
            2130969358, // 51
            2130969359, // 52
            2130969360, // 53
            2130969361, // 54
            2130969362, // 55
            2130969363, // 56
            2130969364, // 57
            2130969365, // 58
            2130969366, // 59
            2130969367, // 60
            2130969369, // 61
            2130969370, // 62
            2130969374, // 63
            2130969375, // 64
            2130969376, // 65
            2130969377, // 66
            2130969378, // 67
            2130969379, // 68
            2130969380, // 69
            2130969383, // 70
            2130969394, // 71
            2130969477, // 72
            2130969482, // 73
            2130969489, // 74
            2130969493, // 75
    };
    /**
     * Nine entries. 16842948 at 1 is position 0 of ID_ARRAY_38, 39, 66 and 110 and the lone entry
     * of ID_ARRAY_141.
     */
    public static final int[] ID_ARRAY_67 = new int[] {
            16842927, // 0
            16842948, // 1
            16843046, // 2
            16843047, // 3
            16843048, // 4
            2130969000, // 5
            2130969008, // 6
            2130969483, // 7
            2130969732, // 8
    };
    /**
     * Four entries, all lower-range, opening with the same 16842931 as ID_ARRAY_2.
     */
    public static final int[] ID_ARRAY_68 = new int[] {
            16842931, // 0
            16842996, // 1
            16842997, // 2
            16843137, // 3
    };
    /**
     * Two entries, 2130969241 and 2130969245, whose neighbours sit in ID_ARRAY_31.
     */
    public static final int[] ID_ARRAY_69 = new int[] {
            2130969241, // 0
            2130969245, // 1
    };
    /**
     * Two consecutive lower-range values, 16843436 and 16843437.
     */
    public static final int[] ID_ARRAY_70 = new int[] {
            16843436, // 0
            16843437, // 1
    };
    /**
     * Four consecutive values, 2130968655 to 2130968658.
     */
    public static final int[] ID_ARRAY_71 = new int[] {
            2130968655, // 0
            2130968656, // 1
            2130968657, // 2
            2130968658, // 3
    };
    /**
     * Six consecutive values, 2130969428 to 2130969433. The position equals the value minus
     * 2130969428.
     */
    public static final int[] ID_ARRAY_72 = new int[] {
            2130969428, // 0
            2130969429, // 1
            2130969430, // 2
            2130969431, // 3
            2130969432, // 4
            2130969433, // 5
    };
    /**
     * Six entries: two lower-range values, then the run 2130969741 to 2130969744 at 2 to 5.
     */
    public static final int[] ID_ARRAY_73 = new int[] {
            16843296, // 0
            16843916, // 1
            2130969741, // 2
            2130969742, // 3
            2130969743, // 4
            2130969744, // 5
    };
    /**
     * Twenty-two entries. 16843191 to 16843194 at 1 to 4 also fill positions 0 to 3 of
     * ID_ARRAY_77, an offset of one between the two arrays.
     */
    public static final int[] ID_ARRAY_74 = new int[] {
            16842964, // 0
            16843191, // 1
            16843192, // 2
            16843193, // 3
            16843194, // 4
            16843237, // 5
            2130968662, // 6
            2130968663, // 7
            2130968951, // 8
            2130969036, // 9
            2130969219, // 10
            2130969221, // 11
            2130969222, // 12
            2130969223, // 13
            2130969226, // 14
            2130969227, // 15
            2130969657, // 16
            2130969692, // 17
            2130969700, // 18
            2130969787, // 19
            2130969788, // 20
            2130969954, // 21
    };
    /**
     * Four entries: 16842766, then three upper-range values shared with ID_ARRAY_30.
     */
    public static final int[] ID_ARRAY_75 = new int[] {
            16842766, // 0
            2130968782, // 1
            2130969689, // 2
            2130969748, // 3
    };
    /**
     * Ten entries. Positions 1 to 4 run 2130968976 to 979, and positions 7 to 9 run 2130970054 to
     * 056.
     */
    public static final int[] ID_ARRAY_76 = new int[] {
            16843277, // 0
            2130968976, // 1
            2130968977, // 2
            2130968978, // 3
            2130968979, // 4
            2130969556, // 5
            2130969641, // 6
            2130970054, // 7
            2130970055, // 8
            2130970056, // 9
    };
    /**
     * Ten entries. The first four match positions 1 to 4 of ID_ARRAY_74, and 2130969295 at 9 also
     * appears in ID_ARRAY_99 and ID_ARRAY_101.
     */
    public static final int[] ID_ARRAY_77 = new int[] {
            16843191, // 0
            16843192, // 1
            16843193, // 2
            16843194, // 3
            2130969270, // 4
            2130969282, // 5
            2130969283, // 6
            2130969290, // 7
            2130969291, // 8
            2130969295, // 9
    };
    /**
     * Thirteen entries. The pair 2130969787/788 ends it at 11 and 12, while the same pair is at 19
     * and 20 in ID_ARRAY_74 and at 9 and 10 in ID_ARRAY_113 and ID_ARRAY_116.
     */
    public static final int[] ID_ARRAY_78 = new int[] {
            16843237, // 0
            2130968760, // 1
            2130968784, // 2
            2130968786, // 3
            2130968787, // 4
            2130968788, // 5
            2130968789, // 6
            2130969657, // 7
            2130969692, // 8
            2130969700, // 9
            2130969778, // 10
            2130969787, // 11
            2130969788, // 12
    };
    /**
     * Eleven entries. Its last value, 2130970024, is also ID_ARRAY_82[1] and the lone entry of
     * ID_ARRAY_127.
     */
    public static final int[] ID_ARRAY_79 = new int[] {
            16843015, // 0
            2130968738, // 1
            2130968740, // 2
            2130968742, // 3
            2130968743, // 4
            2130968748, // 5
            2130968775, // 6
            2130968791, // 7
            2130969056, // 8
            2130969063, // 9
            2130970024, // 10
    };
    /**
     * Two consecutive values, 2130969779 and 2130969780, the pair that ID_ARRAY_12 lacks between
     * its two runs.
     */
    public static final int[] ID_ARRAY_80 = new int[] {
            2130969779, // 0
            2130969780, // 1
    };
    /**
     * Five entries, from 2130969001 to 2130969307. 2130969006 and 2130969007 at 1 and 2 are
     * consecutive.
     */
    public static final int[] ID_ARRAY_81 = new int[] {
            2130969001, // 0
            2130969006, // 1
            2130969007, // 2
            2130969009, // 3
            2130969307, // 4
    };
    /**
     * Two entries that sit at 5 and 10 in ID_ARRAY_79. Reading position 1 here gives what position
     * 10 gives there.
     */
    public static final int[] ID_ARRAY_82 = new int[] {
            2130968748, // 0
            2130970024, // 1
    };
    /**
     * Two entries, 2130969692 and 2130969700. The same adjacent pair appears in ID_ARRAY_24 (21,
     * 22), 29 (37, 38), 49 (20, 21), 74 (17, 18), 78 (8, 9), 101 (28, 29), 116 (7, 8), 117 (6, 7),
     * 120 (8, 9) and 132 (60, 61).
     */
    public static final int[] ID_ARRAY_83 = new int[] {
            2130969692, // 0
            2130969700, // 1
    };
    /**
     * Six entries in two runs of three: 2130969918 to 920, then 2130969972 to 974.
     */
    public static final int[] ID_ARRAY_84 = new int[] {
            2130969918, // 0
            2130969919, // 1
            2130969920, // 2
            2130969972, // 3
            2130969973, // 4
            2130969974, // 5
    };
    /**
     * Three entries. It differs from ID_ARRAY_86 only at position 0 (16843958 here, 16842804
     * there), so positions 1 and 2 read the same in both.
     */
    public static final int[] ID_ARRAY_85 = new int[] {
            16843958, // 0
            16844159, // 1
            2130969399, // 2
    };
    /**
     * Three entries, the twin of ID_ARRAY_85 except at position 0.
     */
    public static final int[] ID_ARRAY_86 = new int[] {
            16842804, // 0
            16844159, // 1
            2130969399, // 2
    };
    /**
     * Two entries, 2130968834 and 2130969300.
     */
    public static final int[] ID_ARRAY_87 = new int[] {
            2130968834, // 0
            2130969300, // 1
    };
    /**
     * Five entries. 2130969549 at 2 is also position 12 of ID_ARRAY_22 and position 8 of
     * ID_ARRAY_113.
     */
    public static final int[] ID_ARRAY_88 = new int[] {
            2130969419, // 0
            2130969421, // 1
            2130969549, // 2
            2130969797, // 3
            2130969940, // 4
    };
    /**
     * Six lower-range entries. 16843156 is at 2 here but at 4 in ID_ARRAY_90, and 16843232 at 5
     * has no counterpart in ID_ARRAY_90.
     */
    public static final int[] ID_ARRAY_89 = new int[] {
            16842766, // 0
            16842960, // 1
            16843156, // 2
            16843230, // 3
            16843231, // 4
            16843232, // 5
    };
    /**
     * Twenty-three entries. Positions 7 to 11 run 16843233 to 16843237, and it closes with five
     * upper-range values from 2130968591 to 2130969962 across 13 to 22.
     */
    public static final int[] ID_ARRAY_90 = new int[] {
            16842754, // 0
            16842766, // 1
            16842960, // 2
            16843014, // 3
            16843156, // 4
            16843230, // 5
            16843231, // 6
            16843233, // 7
            16843234, // 8
            16843235, // 9
            16843236, // 10
            16843237, // 11
            16843375, // 12
            2130968591, // 13
            2130968611, // 14
            2130968613, // 15
            2130968629, // 16
            2130968927, // 17
            2130969226, // 18
            2130969227, // 19
            2130969558, // 20
            2130969727, // 21
            2130969962, // 22
    };
    /**
     * Nine entries. Positions 1 to 6 run 16843052 to 16843057.
     */
    public static final int[] ID_ARRAY_91 = new int[] {
            16842926, // 0
            16843052, // 1
            16843053, // 2
            16843054, // 3
            16843055, // 4
            16843056, // 5
            16843057, // 6
            2130969623, // 7
            2130969790, // 8
    };
    /**
     * Six consecutive values, 2130969494 to 2130969499, so position k holds 2130969494 + k.
     */
    public static final int[] ID_ARRAY_92 = new int[] {
            2130969494, // 0
            2130969495, // 1
            2130969496, // 2
            2130969497, // 3
            2130969498, // 4
            2130969499, // 5
    };
    /**
     * Ten entries. The run 2130969634 to 636 sits at 6 to 8, just before 2130969981 at 9.
     */
    public static final int[] ID_ARRAY_93 = new int[] {
            2130968632, // 0
            2130968635, // 1
            2130969014, // 2
            2130969539, // 3
            2130969541, // 4
            2130969587, // 5
            2130969634, // 6
            2130969635, // 7
            2130969636, // 8
            2130969981, // 9
    };
    /**
     * Two entries, 2130969561 and 2130969564.
     */
    public static final int[] ID_ARRAY_94 = new int[] {
            2130969561, // 0
            2130969564, // 1
    };
    /**
     * Six entries, all upper-range. 2130969540 at 4 also appears in ID_ARRAY_61 and ID_ARRAY_106.
     */
    public static final int[] ID_ARRAY_95 = new int[] {
            2130968638, // 0
            2130968964, // 1
            2130969313, // 2
            2130969500, // 3
            2130969540, // 4
            2130969734, // 5
    };
    /**
     * Two entries. 2130969314 at 1 is also position 5 of ID_ARRAY_137.
     */
    public static final int[] ID_ARRAY_96 = new int[] {
            2130968980, // 0
            2130969314, // 1
    };
    /**
     * Three consecutive values, 2130969846 to 2130969848.
     */
    public static final int[] ID_ARRAY_97 = new int[] {
            2130969846, // 0
            2130969847, // 1
            2130969848, // 2
    };
    /**
     * Five entries: three lower-range values, then 2130969424 and 2130969692. The latter appears
     * here without its usual partner 2130969700.
     */
    public static final int[] ID_ARRAY_98 = new int[] {
            16843093, // 0
            16843097, // 1
            16843173, // 2
            2130969424, // 3
            2130969692, // 4
    };
    /**
     * Fourteen entries. 2130969293 to 295 at 9 to 11 form a run, and 2130969484 ends it at 13.
     */
    public static final int[] ID_ARRAY_99 = new int[] {
            2130968662, // 0
            2130969036, // 1
            2130969268, // 2
            2130969269, // 3
            2130969274, // 4
            2130969275, // 5
            2130969279, // 6
            2130969280, // 7
            2130969281, // 8
            2130969293, // 9
            2130969294, // 10
            2130969295, // 11
            2130969305, // 12
            2130969484, // 13
    };
    /**
     * Five entries. 2130969572 and 2130969578 at 3 and 4 also appear in ID_ARRAY_24 and
     * ID_ARRAY_60.
     */
    public static final int[] ID_ARRAY_100 = new int[] {
            2130969199, // 0
            2130969277, // 1
            2130969486, // 2
            2130969572, // 3
            2130969578, // 4
    };
    /**
     * Thirty-five entries, 0 to 34, so a constant of 34 reads its last slot. Positions 19 to 23
     * run 2130969284 to 2130969288.
     */
    public static final int[] ID_ARRAY_101 = new int[] {
            16842931, // 0
            16842964, // 1
            16842973, // 2
            16843039, // 3
            2130968701, // 4
            2130969006, // 5
            2130969007, // 6
            2130969025, // 7
            2130969036, // 8
            2130969199, // 9
            2130969269, // 10
            2130969271, // 11
            2130969273, // 12
            2130969274, // 13
            2130969275, // 14
            2130969276, // 15
            2130969281, // 16
            2130969282, // 17
            2130969283, // 18
            2130969284, // 19
            2130969285, // 20
            2130969286, // 21
            2130969287, // 22
            2130969288, // 23
            2130969292, // 24
            2130969295, // 25
            2130969296, // 26
            2130969484, // 27
            2130969692, // 28
            2130969700, // 29
            2130969791, // 30
            2130969792, // 31
            2130969793, // 32
            2130969794, // 33
            2130969963, // 34
    };
    /**
     * Two entries, 2130968831 and 2130969845.
     */
    public static final int[] ID_ARRAY_102 = new int[] {
            2130968831, // 0
            2130969845, // 1
    };
    /**
     * Nineteen entries. Positions 11 to 15 run 2130969759 to 763, and 16 to 18 run 2130969964 to
     * 966.
     */
    public static final int[] ID_ARRAY_103 = new int[] {
            2130968643, // 0
            2130969011, // 1
            2130969012, // 2
            2130969013, // 3
            2130969398, // 4
            2130969473, // 5
            2130969481, // 6
            2130969545, // 7
            2130969554, // 8
            2130969566, // 9
            2130969670, // 10
            2130969759, // 11
            2130969760, // 12
            2130969761, // 13
            2130969762, // 14
            2130969763, // 15
            2130969964, // 16
            2130969965, // 17
            2130969966, // 18
    };
    /**
     * Three entries. 16843126 at 0 is position 1 of ID_ARRAY_121.
     */
    public static final int[] ID_ARRAY_104 = new int[] {
            16843126, // 0
            16843465, // 1
            2130969569, // 2
    };
    /**
     * One entry, readable only at 0.
     */
    public static final int[] ID_ARRAY_105 = new int[] {
            2130969775, // 0
    };
    /**
     * Five entries mixing the two ranges: 16842972 and 16843551 first, then three upper-range
     * values up to 2130970034.
     */
    public static final int[] ID_ARRAY_106 = new int[] {
            16842972, // 0
            16843551, // 1
            2130969356, // 2
            2130969540, // 3
            2130970034, // 4
    };
    /**
     * One entry, 2130969456, which is also ID_ARRAY_33[1].
     */
    public static final int[] ID_ARRAY_107 = new int[] {
            2130969456, // 0
    };
    /**
     * Two entries, 2130969491 and 2130970026.
     */
    public static final int[] ID_ARRAY_108 = new int[] {
            2130969491, // 0
            2130970026, // 1
    };
    /**
     * Two entries, 2130969571 and 2130969577.
     */
    public static final int[] ID_ARRAY_109 = new int[] {
            2130969571, // 0
            2130969577, // 1
    };
    /**
     * Twelve entries. Positions 3 to 7 run 2130969110 to 2130969114.
     */
    public static final int[] ID_ARRAY_110 = new int[] {
            16842948, // 0
            16842987, // 1
            16842993, // 2
            2130969110, // 3
            2130969111, // 4
            2130969112, // 5
            2130969113, // 6
            2130969114, // 7
            2130969315, // 8
            2130969655, // 9
            2130969754, // 10
            2130969766, // 11
    };
    /**
     * One entry, readable only at 0.
     */
    public static final int[] ID_ARRAY_111 = new int[] {
            2130969250, // 0
    };
    /**
     * One entry, readable only at 0.
     */
    public static final int[] ID_ARRAY_112 = new int[] {
            2130968690, // 0
    };
    /**
     * Twelve entries. 16843087 and 16843088 at 1 and 2 also occur in ID_ARRAY_114 at 3 and 4.
     */
    public static final int[] ID_ARRAY_113 = new int[] {
            16842804, // 0
            16843087, // 1
            16843088, // 2
            2130968981, // 3
            2130968983, // 4
            2130969036, // 5
            2130969189, // 6
            2130969207, // 7
            2130969549, // 8
            2130969787, // 9
            2130969788, // 10
            2130969938, // 11
    };
    /**
     * Twenty-seven entries, 0 to 26. Positions 20 to 22 run 2130969679 to 681, and 2130970035 is
     * last.
     */
    public static final int[] ID_ARRAY_114 = new int[] {
            16842804, // 0
            16842970, // 1
            16843039, // 2
            16843087, // 3
            16843088, // 4
            16843296, // 5
            16843364, // 6
            2130968633, // 7
            2130968634, // 8
            2130968645, // 9
            2130968836, // 10
            2130968917, // 11
            2130968982, // 12
            2130969195, // 13
            2130969199, // 14
            2130969207, // 15
            2130969228, // 16
            2130969312, // 17
            2130969637, // 18
            2130969638, // 19
            2130969679, // 20
            2130969680, // 21
            2130969681, // 22
            2130969795, // 23
            2130969804, // 24
            2130970023, // 25
            2130970035, // 26
    };
    /**
     * Ten entries. 2130968951 is absent between 2130968950 at 4 and 2130968952 at 5, and that
     * value appears instead at 8 in ID_ARRAY_74.
     */
    public static final int[] ID_ARRAY_115 = new int[] {
            2130968946, // 0
            2130968947, // 1
            2130968948, // 2
            2130968949, // 3
            2130968950, // 4
            2130968952, // 5
            2130968953, // 6
            2130968954, // 7
            2130968955, // 8
            2130968956, // 9
    };
    /**
     * Eleven entries. Positions 0 to 6 are the full run 2130968934 to 940, which ID_ARRAY_27 holds
     * with gaps at different positions.
     */
    public static final int[] ID_ARRAY_116 = new int[] {
            2130968934, // 0
            2130968935, // 1
            2130968936, // 2
            2130968937, // 3
            2130968938, // 4
            2130968939, // 5
            2130968940, // 6
            2130969692, // 7
            2130969700, // 8
            2130969787, // 9
            2130969788, // 10
    };
    /**
     * Eight entries. The first five match ID_ARRAY_24, then 2130968945 and the pair 2130969692/700
     * follow.
     */
    public static final int[] ID_ARRAY_117 = new int[] {
            16843039, // 0
            16843040, // 1
            16843840, // 2
            2130968662, // 3
            2130968685, // 4
            2130968945, // 5
            2130969692, // 6
            2130969700, // 7
    };
    /**
     * Twenty-five entries. 2130969968 to 970 at 21 to 23 form a run, and 2130969975 ends it at 24.
     */
    public static final int[] ID_ARRAY_118 = new int[] {
            16842766, // 0
            16842788, // 1
            16843078, // 2
            16843486, // 3
            16843487, // 4
            2130969197, // 5
            2130969198, // 6
            2130969303, // 7
            2130969304, // 8
            2130969492, // 9
            2130969916, // 10
            2130969917, // 11
            2130969921, // 12
            2130969922, // 13
            2130969923, // 14
            2130969927, // 15
            2130969928, // 16
            2130969929, // 17
            2130969933, // 18
            2130969934, // 19
            2130969935, // 20
            2130969968, // 21
            2130969969, // 22
            2130969970, // 23
            2130969975, // 24
    };
    /**
     * Three consecutive values, 2130969751 to 2130969753.
     */
    public static final int[] ID_ARRAY_119 = new int[] {
            2130969751, // 0
            2130969752, // 1
            2130969753, // 2
    };
    /**
     * Ten entries. The pair 2130968662/663 sits at 4 and 5, and the pair 2130969692/700 at 8 and
     * 9.
     */
    public static final int[] ID_ARRAY_120 = new int[] {
            16843039, // 0
            2130968612, // 1
            2130968636, // 2
            2130968659, // 3
            2130968662, // 4
            2130968663, // 5
            2130969036, // 6
            2130969474, // 7
            2130969692, // 8
            2130969700, // 9
    };
    /**
     * Five entries. 2130969603 at 4 also appears at 22 in ID_ARRAY_1 and at 17 in ID_ARRAY_134.
     */
    public static final int[] ID_ARRAY_121 = new int[] {
            16842930, // 0
            16843126, // 1
            16843131, // 2
            16843362, // 3
            2130969603, // 4
    };
    /**
     * Two entries. 2130968925 at 1 is position 0 of ID_ARRAY_138.
     */
    public static final int[] ID_ARRAY_122 = new int[] {
            16842960, // 0
            2130968925, // 1
    };
    /**
     * The same six values in the same order as ID_ARRAY_8, held in its own array, so the two must
     * be edited together to keep shared positions valid.
     */
    public static final int[] ID_ARRAY_123 = new int[] {
            16843036, // 0
            16843156, // 1
            16843157, // 2
            16843158, // 3
            16843532, // 4
            16843533, // 5
    };
    /**
     * One entry, 16843161, which also opens ID_ARRAY_10 and sits at 1 in ID_ARRAY_9.
     */
    public static final int[] ID_ARRAY_124 = new int[] {
            16843161, // 0
    };
    /**
     * One entry, readable only at 0.
     */
    public static final int[] ID_ARRAY_125 = new int[] {
            2130968984, // 0
    };
    /**
     * Fourteen entries. Positions 8 to 10 run 2130969924 to 926.
     */
    public static final int[] ID_ARRAY_126 = new int[] {
            16843044, // 0
            16843045, // 1
            16843074, // 2
            2130969736, // 3
            2130969758, // 4
            2130969808, // 5
            2130969809, // 6
            2130969813, // 7
            2130969924, // 8
            2130969925, // 9
            2130969926, // 10
            2130969967, // 11
            2130969977, // 12
            2130969978, // 13
    };
    /**
     * One entry, 2130970024, also the last value of ID_ARRAY_79 and of ID_ARRAY_82.
     */
    public static final int[] ID_ARRAY_127 = new int[] {
            2130970024, // 0
    };
    /**
     * Three lower-range entries. 16842994 at 1 matches position 1 of ID_ARRAY_142 and position 0
     * of ID_ARRAY_7.
     */
    public static final int[] ID_ARRAY_128 = new int[] {
            16842754, // 0
            16842994, // 1
            16843087, // 2
    };
    /**
     * Twenty-seven entries. Positions 0 to 21 run 2130969816 to 837, then 2130969838 is absent
     * (2130969839 at 22) and 2130969841 is absent (2130969842 at 24). Each gap breaks the
     * value-to-position offset.
     */
    public static final int[] ID_ARRAY_129 = new int[] {
            2130969816, // 0
            2130969817, // 1
            2130969818, // 2
            2130969819, // 3
            2130969820, // 4
            2130969821, // 5
            2130969822, // 6
            2130969823, // 7
            2130969824, // 8
            2130969825, // 9
            2130969826, // 10
            2130969827, // 11
            2130969828, // 12
            2130969829, // 13
            2130969830, // 14
            2130969831, // 15
            2130969832, // 16
            2130969833, // 17
            2130969834, // 18
            2130969835, // 19
            2130969836, // 20
            2130969837, // 21
            2130969839, // 22
            2130969840, // 23
            2130969842, // 24
            2130969843, // 25
            2130969844, // 26
    };
    /**
     * Sixteen entries. Positions 6 to 9 run 16843105 to 16843108, and the last four also appear in
     * ID_ARRAY_18 at later positions.
     */
    public static final int[] ID_ARRAY_130 = new int[] {
            16842901, // 0
            16842902, // 1
            16842903, // 2
            16842904, // 3
            16842906, // 4
            16842907, // 5
            16843105, // 6
            16843106, // 7
            16843107, // 8
            16843108, // 9
            16843692, // 10
            16844165, // 11
            2130969177, // 12
            2130969186, // 13
            2130969849, // 14
            2130969904, // 15
    };
    /**
     * One entry, readable only at 0.
     */
    public static final int[] ID_ARRAY_131 = new int[] {
            2130969899, // 0
    };
    /**
     * Seventy-two entries, 0 to 71. The largest constant, 71, reads its last slot, so it is the
     * shortest array that still accepts every constant value in this class.
     */
    public static final int[] ID_ARRAY_132 = new int[] {
            16842766, // 0
            16842906, // 1
            16843039, // 2
            16843071, // 3
            16843088, // 4
            16843095, // 5
            16843098, // 6
            2130968706, // 7
            2130968707, // 8
            2130968708, // 9
            2130968709, // 10
            2130968710, // 11
            2130968711, // 12
            2130968712, // 13
            2130968713, // 14
            2130968714, // 15
            2130968715, // 16
            2130968716, // 17
            2130968957, // 18
            2130968958, // 19
            2130968959, // 20
            2130968960, // 21
            2130968961, // 22
            2130968962, // 23
            2130969043, // 24
            2130969044, // 25
            2130969045, // 26
            2130969046, // 27
            2130969047, // 28
            2130969048, // 29
            2130969049, // 30
            2130969050, // 31
            2130969057, // 32
            2130969058, // 33
            2130969059, // 34
            2130969060, // 35
            2130969061, // 36
            2130969062, // 37
            2130969064, // 38
            2130969065, // 39
            2130969068, // 40
            2130969201, // 41
            2130969202, // 42
            2130969203, // 43
            2130969204, // 44
            2130969210, // 45
            2130969211, // 46
            2130969212, // 47
            2130969213, // 48
            2130969582, // 49
            2130969583, // 50
            2130969584, // 51
            2130969585, // 52
            2130969586, // 53
            2130969596, // 54
            2130969597, // 55
            2130969598, // 56
            2130969620, // 57
            2130969621, // 58
            2130969622, // 59
            2130969692, // 60
            2130969700, // 61
            2130969768, // 62
            2130969769, // 63
            2130969770, // 64
            2130969771, // 65
            2130969772, // 66
            2130969773, // 67
            2130969774, // 68
            2130969801, // 69
            2130969802, // 70
            2130969803, // 71
    };
    /**
     * Three entries: 16842804, then the pair 2130969051/052.
     */
    public static final int[] ID_ARRAY_133 = new int[] {
            16842804, // 0
            2130969051, // 1
            2130969052, // 2
    };
    /**
     * Thirty entries, 0 to 29, so 30 is out of range. Positions 5 to 10 hold 2130968928 to 933,
     * which fill positions 3 to 8 of ID_ARRAY_1, an offset of two.
     */
    public static final int[] ID_ARRAY_134 = new int[] {
            16842927, // 0
            16843072, // 1
            2130968739, // 2
            2130968844, // 3
            2130968845, // 4
            2130968928, // 5
            2130968929, // 6
            2130968930, // 7
            2130968931, // 8
            2130968932, // 9
            2130968933, // 10
            2130969418, // 11
            2130969420, // 12
            2130969475, // 13
            2130969484, // 14
            2130969547, // 15
            2130969548, // 16
            2130969603, // 17
            2130969796, // 18
            2130969798, // 19
            2130969799, // 20
            2130969939, // 21
            2130969943, // 22
            2130969944, // 23
            2130969945, // 24
            2130969946, // 25
            2130969947, // 26
            2130969948, // 27
            2130969950, // 28
            2130969951, // 29
    };
    /**
     * Eight entries: seven lower-range values, then 2130968662.
     */
    public static final int[] ID_ARRAY_135 = new int[] {
            16842804, // 0
            16842904, // 1
            16842965, // 2
            16842998, // 3
            16843071, // 4
            16843072, // 5
            16843087, // 6
            2130968662, // 7
    };
    /**
     * Twelve entries starting at 16843552. ID_ARRAY_61 places 16843551 first, so each shared
     * lower-range value is one position lower here.
     */
    public static final int[] ID_ARRAY_136 = new int[] {
            16843552, // 0
            16843553, // 1
            16843554, // 2
            16843555, // 3
            16843556, // 4
            16843557, // 5
            16843558, // 6
            16843559, // 7
            16843560, // 8
            16843770, // 9
            16843840, // 10
            2130969979, // 11
    };
    /**
     * Eleven entries. 2130969980 and 2130969982 close it at 9 and 10, and 2130969981 is absent
     * between them.
     */
    public static final int[] ID_ARRAY_137 = new int[] {
            16842960, // 0
            2130968651, // 1
            2130968921, // 2
            2130968922, // 3
            2130969030, // 4
            2130969314, // 5
            2130969537, // 6
            2130969587, // 7
            2130969767, // 8
            2130969980, // 9
            2130969982, // 10
    };
    /**
     * Five entries: 2130968925, then the run 2130969650 to 653 at 1 to 4.
     */
    public static final int[] ID_ARRAY_138 = new int[] {
            2130968925, // 0
            2130969650, // 1
            2130969651, // 2
            2130969652, // 3
            2130969653, // 4
    };
    /**
     * Five entries: two lower-range values, then 2130969573, 576 and 914.
     */
    public static final int[] ID_ARRAY_139 = new int[] {
            16842752, // 0
            16842970, // 1
            2130969573, // 2
            2130969576, // 3
            2130969914, // 4
    };
    /**
     * Three entries: 16842964, then the pair 2130968662/663, which sits at 1 and 2 in ID_ARRAY_49,
     * 6 and 7 in ID_ARRAY_74, and 4 and 5 in ID_ARRAY_120.
     */
    public static final int[] ID_ARRAY_140 = new int[] {
            16842964, // 0
            2130968662, // 1
            2130968663, // 2
    };
    /**
     * One entry, 16842948, the same value that opens ID_ARRAY_38, 39, 66 and 110.
     */
    public static final int[] ID_ARRAY_141 = new int[] {
            16842948, // 0
    };
    /**
     * Three lower-range entries. 16842960 at 0 is also position 0 of ID_ARRAY_9 and ID_ARRAY_122
     * and position 1 of ID_ARRAY_55.
     */
    public static final int[] ID_ARRAY_142 = new int[] {
            16842960, // 0
            16842994, // 1
            16842995, // 2
    };

}
