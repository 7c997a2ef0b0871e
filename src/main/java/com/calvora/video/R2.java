/*
 * Maps names to fixed int values in nine nested classes: styleable, integer, layout, id, color,
 * dimen, anim, array and attr. Every member is a static final int set from an int literal, so each
 * is a compile-time constant that a caller's compiler copies into the caller's own class file; a
 * changed value reaches that caller only when it is recompiled. The classes use disjoint value
 * ranges: anim 1 to 86, array 87 to 106, attr 1044 to 1235, color 1245 to 1574, dimen 2036 to
 * 2118, id 2695 to 2894, integer 3596 to 3619, layout 3620 to 3862 and styleable 5316 to 6956.
 * There are no methods and no mutable state, so no call order applies; readers only name a field.
 */
package com.calvora.video;

/**
 * The class is final, so it cannot be subclassed, and everything in it is reached through static
 * names such as R2.id.back, so no instance is needed. Because no two nested classes share a value,
 * a number seen at run time matches a field of only one class. For example, 2786 can only be
 * R2.id.back. Constant expressions like these can also appear in annotation elements and switch
 * case labels, where Java requires constants.
 */
public final class R2 {
    /**
     * Holds 1299 constants from 5316 to 6956. Each name is a group prefix followed by an attribute
     * name. Values follow the group name first and the attribute second, so a group whose name
     * extends a shorter one comes after it: Chip_ takes 5333 to 5372 and ChipGroup_ then takes
     * 5373 to 5378. The used values form four unbroken runs: 5316 to 5920, 6251 to 6259, 6267 to
     * 6936 and 6942 to 6956. Count check: 605 + 9 + 670 + 15 = 1299.
     */
    public static final class styleable {
        /**
         * CardView_ opens the class at 5316, its lowest value, and its seven entries run to 5322.
         * Because layout ends at 3862, no constant in this file uses a value from 3863 to 5315.
         */
        public static final int CardView_cardPreventCornerOverlap = 5316;
        public static final int CardView_cardUseCompatPadding = 5317;
        public static final int CardView_contentPadding = 5318;
        public static final int CardView_contentPaddingBottom = 5319;
        public static final int CardView_contentPaddingLeft = 5320;
        public static final int CardView_contentPaddingRight = 5321;
        public static final int CardView_contentPaddingTop = 5322;
        /**
         * Ten Carousel_ values run from 5323 to 5332. carousel_touchUpMode (5330) comes before
         * carousel_touchUp_dampeningFactor (5331) because names compare by character code, and 'M'
         * (77) is below '_' (95). The same byte order decides every sorted run in this file.
         */
        public static final int Carousel_carousel_backwardTransition = 5323;
        public static final int Carousel_carousel_emptyViewsBehavior = 5324;
        public static final int Carousel_carousel_firstView = 5325;
        public static final int Carousel_carousel_forwardTransition = 5326;
        public static final int Carousel_carousel_infinite = 5327;
        public static final int Carousel_carousel_nextState = 5328;
        public static final int Carousel_carousel_previousState = 5329;
        public static final int Carousel_carousel_touchUpMode = 5330;
        public static final int Carousel_carousel_touchUp_dampeningFactor = 5331;
        public static final int Carousel_carousel_touchUp_velocityThreshold = 5332;
        /**
         * Chip_ has forty values, 5333 to 5372 (5372 - 5333 + 1 = 40). The six android_ attributes
         * take the first values, 5333 to 5338, because 'android' sorts below 'checkedIcon' at the
         * first character.
         */
        public static final int Chip_android_checkable = 5333;
        public static final int Chip_android_ellipsize = 5334;
        public static final int Chip_android_maxWidth = 5335;
        public static final int Chip_android_text = 5336;
        public static final int Chip_android_textAppearance = 5337;
        public static final int Chip_android_textColor = 5338;
        public static final int Chip_checkedIcon = 5339;
        public static final int Chip_checkedIconEnabled = 5340;
        public static final int Chip_checkedIconVisible = 5341;
        public static final int Chip_chipBackgroundColor = 5342;
        public static final int Chip_chipCornerRadius = 5343;
        public static final int Chip_chipEndPadding = 5344;
        public static final int Chip_chipIcon = 5345;
        public static final int Chip_chipIconEnabled = 5346;
        public static final int Chip_chipIconSize = 5347;
        public static final int Chip_chipIconTint = 5348;
        public static final int Chip_chipIconVisible = 5349;
        public static final int Chip_chipMinHeight = 5350;
        public static final int Chip_chipMinTouchTargetSize = 5351;
        public static final int Chip_chipStartPadding = 5352;
        public static final int Chip_chipStrokeColor = 5353;
        public static final int Chip_chipStrokeWidth = 5354;
        public static final int Chip_chipSurfaceColor = 5355;
        public static final int Chip_closeIcon = 5356;
        public static final int Chip_closeIconEnabled = 5357;
        public static final int Chip_closeIconEndPadding = 5358;
        public static final int Chip_closeIconSize = 5359;
        public static final int Chip_closeIconStartPadding = 5360;
        public static final int Chip_closeIconTint = 5361;
        public static final int Chip_closeIconVisible = 5362;
        public static final int Chip_ensureMinTouchTargetSize = 5363;
        public static final int Chip_hideMotionSpec = 5364;
        public static final int Chip_iconEndPadding = 5365;
        public static final int Chip_iconStartPadding = 5366;
        public static final int Chip_rippleColor = 5367;
        public static final int Chip_shapeAppearance = 5368;
        public static final int Chip_shapeAppearanceOverlay = 5369;
        public static final int Chip_showMotionSpec = 5370;
        public static final int Chip_textEndPadding = 5371;
        public static final int Chip_textStartPadding = 5372;
        /**
         * ChipGroup_ is numbered right after the whole Chip_ run, even though a plain comparison
         * of full names would put ChipGroup_ first ('G' is 71, '_' is 95). Group names are
         * compared before attributes, and Chip is a prefix of ChipGroup, so every Chip_ value is
         * lower.
         */
        public static final int ChipGroup_checkedChip = 5373;
        public static final int ChipGroup_chipSpacing = 5374;
        public static final int ChipGroup_chipSpacingHorizontal = 5375;
        public static final int ChipGroup_chipSpacingVertical = 5376;
        public static final int ChipGroup_singleLine = 5377;
        public static final int ChipGroup_singleSelection = 5378;
        /**
         * Eleven ClassicsFooter_ values run from 5379 to 5389. All eleven attribute names here
         * appear again under ClassicsHeader_ with values of their own; srlAccentColor, for
         * example, is 5379 here and 5390 there. A footer constant therefore never stands in for
         * the header constant with the same attribute name.
         */
        public static final int ClassicsFooter_srlAccentColor = 5379;
        public static final int ClassicsFooter_srlClassicsSpinnerStyle = 5380;
        public static final int ClassicsFooter_srlDrawableArrow = 5381;
        public static final int ClassicsFooter_srlDrawableArrowSize = 5382;
        public static final int ClassicsFooter_srlDrawableMarginRight = 5383;
        public static final int ClassicsFooter_srlDrawableProgress = 5384;
        public static final int ClassicsFooter_srlDrawableProgressSize = 5385;
        public static final int ClassicsFooter_srlDrawableSize = 5386;
        public static final int ClassicsFooter_srlFinishDuration = 5387;
        public static final int ClassicsFooter_srlPrimaryColor = 5388;
        public static final int ClassicsFooter_srlTextSizeTitle = 5389;
        /**
         * ClassicsHeader_ has fourteen values, 5390 to 5403. The three header-only entries,
         * srlEnableLastTime (5398), srlTextSizeTime (5401) and srlTextTimeMarginTop (5403), sit in
         * alphabetical place rather than at the end. As a result, header and footer values for the
         * same attribute are not a fixed distance apart: srlAccentColor differs by 11 (5390 -
         * 5379) but srlPrimaryColor by 12 (5400 - 5388).
         */
        public static final int ClassicsHeader_srlAccentColor = 5390;
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 5391;
        public static final int ClassicsHeader_srlDrawableArrow = 5392;
        public static final int ClassicsHeader_srlDrawableArrowSize = 5393;
        public static final int ClassicsHeader_srlDrawableMarginRight = 5394;
        public static final int ClassicsHeader_srlDrawableProgress = 5395;
        public static final int ClassicsHeader_srlDrawableProgressSize = 5396;
        public static final int ClassicsHeader_srlDrawableSize = 5397;
        public static final int ClassicsHeader_srlEnableLastTime = 5398;
        public static final int ClassicsHeader_srlFinishDuration = 5399;
        public static final int ClassicsHeader_srlPrimaryColor = 5400;
        public static final int ClassicsHeader_srlTextSizeTime = 5401;
        public static final int ClassicsHeader_srlTextSizeTitle = 5402;
        public static final int ClassicsHeader_srlTextTimeMarginTop = 5403;
        /**
         * ClearEditText_ takes 5404 to 5406. icon (5404) comes before icon_height (5405) because a
         * name that is a prefix of another sorts first.
         */
        public static final int ClearEditText_icon = 5404;
        public static final int ClearEditText_icon_height = 5405;
        public static final int ClearEditText_icon_width = 5406;
        /**
         * These two entries are written above the CollapsingToolbarLayout_ block but are numbered
         * after it: 5423 and 5424 follow toolbarId at 5422. Line order in the source is therefore
         * not value order here. Code that depends on rising values has to read the numbers, not
         * the positions.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 5423;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 5424;
        /**
         * Sixteen CollapsingToolbarLayout_ values run from 5407 to 5422 (5422 - 5407 + 1 = 16).
         * They start one above ClearEditText_icon_width (5406).
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 5407;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 5408;
        public static final int CollapsingToolbarLayout_contentScrim = 5409;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 5410;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 5411;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 5412;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 5413;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 5414;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 5415;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 5416;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 5417;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 5418;
        public static final int CollapsingToolbarLayout_statusBarScrim = 5419;
        public static final int CollapsingToolbarLayout_title = 5420;
        public static final int CollapsingToolbarLayout_titleEnabled = 5421;
        public static final int CollapsingToolbarLayout_toolbarId = 5422;
        /**
         * ColorStateListItem_ takes 5425 to 5427. alpha (5425) precedes android_alpha (5426)
         * because 'l' is below 'n' at the second character; the two are separate constants.
         */
        public static final int ColorStateListItem_alpha = 5425;
        public static final int ColorStateListItem_android_alpha = 5426;
        public static final int ColorStateListItem_android_color = 5427;
        /**
         * CompoundButton_ takes 5428 to 5431. The next value, 5432, belongs to
         * Constraint_android_alpha, which is written much lower in the class, so the value
         * sequence jumps around in the source here.
         */
        public static final int CompoundButton_android_button = 5428;
        public static final int CompoundButton_buttonCompat = 5429;
        public static final int CompoundButton_buttonTint = 5430;
        public static final int CompoundButton_buttonTintMode = 5431;
        /**
         * ConstraintLayout_Layout_ holds 115 values, 5557 to 5671. It is written before the
         * Constraint_ block but numbered after it: Constraint is a shorter group name and sorts
         * first, so this run starts one above Constraint_visibilityMode (5556).
         */
        public static final int ConstraintLayout_Layout_android_elevation = 5557;
        public static final int ConstraintLayout_Layout_android_layout_height = 5558;
        public static final int ConstraintLayout_Layout_android_layout_margin = 5559;
        public static final int ConstraintLayout_Layout_android_layout_marginBottom = 5560;
        public static final int ConstraintLayout_Layout_android_layout_marginEnd = 5561;
        public static final int ConstraintLayout_Layout_android_layout_marginHorizontal = 5562;
        public static final int ConstraintLayout_Layout_android_layout_marginLeft = 5563;
        public static final int ConstraintLayout_Layout_android_layout_marginRight = 5564;
        public static final int ConstraintLayout_Layout_android_layout_marginStart = 5565;
        public static final int ConstraintLayout_Layout_android_layout_marginTop = 5566;
        public static final int ConstraintLayout_Layout_android_layout_marginVertical = 5567;
        public static final int ConstraintLayout_Layout_android_layout_width = 5568;
        public static final int ConstraintLayout_Layout_android_maxHeight = 5569;
        public static final int ConstraintLayout_Layout_android_maxWidth = 5570;
        public static final int ConstraintLayout_Layout_android_minHeight = 5571;
        public static final int ConstraintLayout_Layout_android_minWidth = 5572;
        public static final int ConstraintLayout_Layout_android_orientation = 5573;
        public static final int ConstraintLayout_Layout_android_padding = 5574;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 5575;
        public static final int ConstraintLayout_Layout_android_paddingEnd = 5576;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 5577;
        public static final int ConstraintLayout_Layout_android_paddingRight = 5578;
        public static final int ConstraintLayout_Layout_android_paddingStart = 5579;
        public static final int ConstraintLayout_Layout_android_paddingTop = 5580;
        public static final int ConstraintLayout_Layout_android_visibility = 5581;
        /**
         * The 25 android_ entries above take 5557 to 5581, and the group's own attributes start
         * here at 5582. This follows from 'an' sorting below 'ba' and every later first letter in
         * the group.
         */
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 5582;
        public static final int ConstraintLayout_Layout_barrierDirection = 5583;
        public static final int ConstraintLayout_Layout_barrierMargin = 5584;
        public static final int ConstraintLayout_Layout_chainUseRtl = 5585;
        public static final int ConstraintLayout_Layout_circularflow_angles = 5586;
        public static final int ConstraintLayout_Layout_circularflow_defaultAngle = 5587;
        public static final int ConstraintLayout_Layout_circularflow_defaultRadius = 5588;
        public static final int ConstraintLayout_Layout_circularflow_radiusInDP = 5589;
        public static final int ConstraintLayout_Layout_circularflow_viewCenter = 5590;
        public static final int ConstraintLayout_Layout_constraintSet = 5591;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 5592;
        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 5593;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 5594;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 5595;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 5596;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 5597;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 5598;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 5599;
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 5600;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 5601;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 5602;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 5603;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 5604;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 5605;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 5606;
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 5607;
        public static final int ConstraintLayout_Layout_flow_verticalBias = 5608;
        public static final int ConstraintLayout_Layout_flow_verticalGap = 5609;
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 5610;
        public static final int ConstraintLayout_Layout_flow_wrapMode = 5611;
        public static final int ConstraintLayout_Layout_guidelineUseRtl = 5612;
        public static final int ConstraintLayout_Layout_layoutDescription = 5613;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 5614;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 5615;
        /**
         * In each of the Baseline, Bottom, Left, Right and Top families, the _creator entry comes
         * before the _to...Of entries, because 'c' is below 't'. Baseline_creator is 5616 and
         * Baseline_toBaselineOf is 5617; Top_creator is 5649 and Top_toBottomOf is 5650.
         */
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 5616;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 5617;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBottomOf = 5618;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toTopOf = 5619;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 5620;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 5621;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 5622;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 5623;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 5624;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 5625;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 5626;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 5627;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 5628;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 5629;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 5630;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 5631;
        /**
         * layout_constraintHeight (5632) comes before layout_constraintHeight_default (5633)
         * because a name that is a prefix of another sorts first. The _max, _min and _percent
         * forms follow at 5634 to 5636.
         */
        public static final int ConstraintLayout_Layout_layout_constraintHeight = 5632;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 5633;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 5634;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 5635;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 5636;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 5637;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 5638;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 5639;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 5640;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 5641;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 5642;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 5643;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 5644;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 5645;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 5646;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 5647;
        /**
         * layout_constraintTag (5648) falls between Start_toStartOf (5647) and Top_creator (5649)
         * because 'a' is below 'o' at the second letter after "constraint".
         */
        public static final int ConstraintLayout_Layout_layout_constraintTag = 5648;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 5649;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 5650;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 5651;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 5652;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 5653;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 5654;
        public static final int ConstraintLayout_Layout_layout_constraintWidth = 5655;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 5656;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 5657;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 5658;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 5659;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 5660;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 5661;
        public static final int ConstraintLayout_Layout_layout_goneMarginBaseline = 5662;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 5663;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 5664;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 5665;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 5666;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 5667;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 5668;
        public static final int ConstraintLayout_Layout_layout_marginBaseline = 5669;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 5670;
        public static final int ConstraintLayout_Layout_layout_wrapBehaviorInParent = 5671;
        /**
         * ConstraintLayout_ReactiveGuide_ takes 5672 to 5675, after ConstraintLayout_Layout_,
         * because 'R' (82) is above 'L' (76).
         */
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_animateChange = 5672;
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToAllConstraintSets = 5673;
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToConstraintSet = 5674;
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_valueId = 5675;
        /**
         * ConstraintLayout_placeholder_ takes 5676 and 5677, after ReactiveGuide, because
         * lower-case 'p' (112) is above every upper-case letter. The case of a group name, not
         * only its letters, decides where its values land.
         */
        public static final int ConstraintLayout_placeholder_content = 5676;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 5677;
        /**
         * ConstraintOverride_ is split in two in the source. This first part holds 55 values, 5678
         * to 5732, and ends at layout_constrainedHeight. The second part resumes below the
         * Constraint_ block at layout_constrainedWidth (5733). Both parts together cover 5678 to
         * 5785: 108 values, 55 here and 53 later.
         */
        public static final int ConstraintOverride_android_alpha = 5678;
        public static final int ConstraintOverride_android_elevation = 5679;
        public static final int ConstraintOverride_android_id = 5680;
        public static final int ConstraintOverride_android_layout_height = 5681;
        public static final int ConstraintOverride_android_layout_marginBottom = 5682;
        public static final int ConstraintOverride_android_layout_marginEnd = 5683;
        public static final int ConstraintOverride_android_layout_marginLeft = 5684;
        public static final int ConstraintOverride_android_layout_marginRight = 5685;
        public static final int ConstraintOverride_android_layout_marginStart = 5686;
        public static final int ConstraintOverride_android_layout_marginTop = 5687;
        public static final int ConstraintOverride_android_layout_width = 5688;
        public static final int ConstraintOverride_android_maxHeight = 5689;
        public static final int ConstraintOverride_android_maxWidth = 5690;
        public static final int ConstraintOverride_android_minHeight = 5691;
        public static final int ConstraintOverride_android_minWidth = 5692;
        public static final int ConstraintOverride_android_orientation = 5693;
        public static final int ConstraintOverride_android_rotation = 5694;
        public static final int ConstraintOverride_android_rotationX = 5695;
        public static final int ConstraintOverride_android_rotationY = 5696;
        public static final int ConstraintOverride_android_scaleX = 5697;
        public static final int ConstraintOverride_android_scaleY = 5698;
        public static final int ConstraintOverride_android_transformPivotX = 5699;
        public static final int ConstraintOverride_android_transformPivotY = 5700;
        public static final int ConstraintOverride_android_translationX = 5701;
        public static final int ConstraintOverride_android_translationY = 5702;
        public static final int ConstraintOverride_android_translationZ = 5703;
        public static final int ConstraintOverride_android_visibility = 5704;
        /**
         * From here to the end of this part, the non-android_ attributes begin.
         * ConstraintOverride_animateCircleAngleTo (5705) has its own value even though Constraint_
         * and ConstraintSet_ use the same attribute name with 5459 and 5815.
         */
        public static final int ConstraintOverride_animateCircleAngleTo = 5705;
        public static final int ConstraintOverride_animateRelativeTo = 5706;
        public static final int ConstraintOverride_barrierAllowsGoneWidgets = 5707;
        public static final int ConstraintOverride_barrierDirection = 5708;
        public static final int ConstraintOverride_barrierMargin = 5709;
        public static final int ConstraintOverride_chainUseRtl = 5710;
        public static final int ConstraintOverride_constraint_referenced_ids = 5711;
        public static final int ConstraintOverride_drawPath = 5712;
        public static final int ConstraintOverride_flow_firstHorizontalBias = 5713;
        public static final int ConstraintOverride_flow_firstHorizontalStyle = 5714;
        public static final int ConstraintOverride_flow_firstVerticalBias = 5715;
        public static final int ConstraintOverride_flow_firstVerticalStyle = 5716;
        public static final int ConstraintOverride_flow_horizontalAlign = 5717;
        public static final int ConstraintOverride_flow_horizontalBias = 5718;
        public static final int ConstraintOverride_flow_horizontalGap = 5719;
        public static final int ConstraintOverride_flow_horizontalStyle = 5720;
        public static final int ConstraintOverride_flow_lastHorizontalBias = 5721;
        public static final int ConstraintOverride_flow_lastHorizontalStyle = 5722;
        public static final int ConstraintOverride_flow_lastVerticalBias = 5723;
        public static final int ConstraintOverride_flow_lastVerticalStyle = 5724;
        public static final int ConstraintOverride_flow_maxElementsWrap = 5725;
        public static final int ConstraintOverride_flow_verticalAlign = 5726;
        public static final int ConstraintOverride_flow_verticalBias = 5727;
        public static final int ConstraintOverride_flow_verticalGap = 5728;
        public static final int ConstraintOverride_flow_verticalStyle = 5729;
        public static final int ConstraintOverride_flow_wrapMode = 5730;
        public static final int ConstraintOverride_guidelineUseRtl = 5731;
        public static final int ConstraintOverride_layout_constrainedHeight = 5732;
        /**
         * CoordinatorLayout_Layout_ is written before CoordinatorLayout_keylines and
         * statusBarBackground but numbered after them. It takes 5911 to 5917 while those two take
         * 5909 and 5910. This is the same case as CollapsingToolbarLayout: the shorter group name
         * sorts first.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 5911;
        public static final int CoordinatorLayout_Layout_layout_anchor = 5912;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 5913;
        public static final int CoordinatorLayout_Layout_layout_behavior = 5914;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 5915;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5916;
        public static final int CoordinatorLayout_Layout_layout_keyline = 5917;
        /**
         * These two values fill the space between ConstraintSet_transitionPathRotate (5908) and
         * CoordinatorLayout_Layout_android_layout_gravity (5911), which keeps the run from 5316
         * unbroken.
         */
        public static final int CoordinatorLayout_keylines = 5909;
        public static final int CoordinatorLayout_statusBarBackground = 5910;
        /**
         * CustomAttribute_ takes 5918 to 5920 and closes the unbroken run that started at 5316.
         * The next styleable value in the file is 6251, so the 330 values from 5921 to 6250 (6250
         * - 5921 + 1 = 330) belong to no constant here.
         */
        public static final int CustomAttribute_attributeName = 5918;
        public static final int CustomAttribute_customBoolean = 5919;
        public static final int CustomAttribute_customColorDrawableValue = 5920;
        /**
         * Constraint_ holds 125 values, 5432 to 5556 (5556 - 5432 + 1 = 125), one per line of the
         * block. It is written after CustomAttribute_, but in value it fits between
         * CompoundButton_ (ending at 5431) and ConstraintLayout_Layout_ (starting at 5557).
         */
        public static final int Constraint_android_alpha = 5432;
        public static final int Constraint_android_elevation = 5433;
        public static final int Constraint_android_id = 5434;
        public static final int Constraint_android_layout_height = 5435;
        public static final int Constraint_android_layout_marginBottom = 5436;
        public static final int Constraint_android_layout_marginEnd = 5437;
        public static final int Constraint_android_layout_marginLeft = 5438;
        public static final int Constraint_android_layout_marginRight = 5439;
        public static final int Constraint_android_layout_marginStart = 5440;
        public static final int Constraint_android_layout_marginTop = 5441;
        public static final int Constraint_android_layout_width = 5442;
        public static final int Constraint_android_maxHeight = 5443;
        public static final int Constraint_android_maxWidth = 5444;
        public static final int Constraint_android_minHeight = 5445;
        public static final int Constraint_android_minWidth = 5446;
        public static final int Constraint_android_orientation = 5447;
        public static final int Constraint_android_rotation = 5448;
        public static final int Constraint_android_rotationX = 5449;
        public static final int Constraint_android_rotationY = 5450;
        public static final int Constraint_android_scaleX = 5451;
        public static final int Constraint_android_scaleY = 5452;
        public static final int Constraint_android_transformPivotX = 5453;
        public static final int Constraint_android_transformPivotY = 5454;
        public static final int Constraint_android_translationX = 5455;
        public static final int Constraint_android_translationY = 5456;
        public static final int Constraint_android_translationZ = 5457;
        public static final int Constraint_android_visibility = 5458;
        /**
         * animateCircleAngleTo (5459), animateRelativeTo (5460) and animate_relativeTo (5461) are
         * three distinct constants. The underscore form sorts last because '_' (95) is above both
         * 'C' (67) and 'R' (82). Choosing the wrong one changes the value by one or two.
         */
        public static final int Constraint_animateCircleAngleTo = 5459;
        public static final int Constraint_animateRelativeTo = 5460;
        public static final int Constraint_animate_relativeTo = 5461;
        public static final int Constraint_barrierAllowsGoneWidgets = 5462;
        public static final int Constraint_barrierDirection = 5463;
        public static final int Constraint_barrierMargin = 5464;
        public static final int Constraint_chainUseRtl = 5465;
        public static final int Constraint_constraint_referenced_ids = 5466;
        public static final int Constraint_constraint_referenced_tags = 5467;
        public static final int Constraint_drawPath = 5468;
        public static final int Constraint_flow_firstHorizontalBias = 5469;
        public static final int Constraint_flow_firstHorizontalStyle = 5470;
        public static final int Constraint_flow_firstVerticalBias = 5471;
        public static final int Constraint_flow_firstVerticalStyle = 5472;
        public static final int Constraint_flow_horizontalAlign = 5473;
        public static final int Constraint_flow_horizontalBias = 5474;
        public static final int Constraint_flow_horizontalGap = 5475;
        public static final int Constraint_flow_horizontalStyle = 5476;
        public static final int Constraint_flow_lastHorizontalBias = 5477;
        public static final int Constraint_flow_lastHorizontalStyle = 5478;
        public static final int Constraint_flow_lastVerticalBias = 5479;
        public static final int Constraint_flow_lastVerticalStyle = 5480;
        public static final int Constraint_flow_maxElementsWrap = 5481;
        public static final int Constraint_flow_verticalAlign = 5482;
        public static final int Constraint_flow_verticalBias = 5483;
        public static final int Constraint_flow_verticalGap = 5484;
        public static final int Constraint_flow_verticalStyle = 5485;
        public static final int Constraint_flow_wrapMode = 5486;
        public static final int Constraint_guidelineUseRtl = 5487;
        public static final int Constraint_layout_constrainedHeight = 5488;
        public static final int Constraint_layout_constrainedWidth = 5489;
        /**
         * As in ConstraintLayout_Layout_, each _creator entry comes before its family's _to...Of
         * entries. Baseline_creator is 5490 here against 5616 there: the same attribute name gets
         * a different value in each group.
         */
        public static final int Constraint_layout_constraintBaseline_creator = 5490;
        public static final int Constraint_layout_constraintBaseline_toBaselineOf = 5491;
        public static final int Constraint_layout_constraintBaseline_toBottomOf = 5492;
        public static final int Constraint_layout_constraintBaseline_toTopOf = 5493;
        public static final int Constraint_layout_constraintBottom_creator = 5494;
        public static final int Constraint_layout_constraintBottom_toBottomOf = 5495;
        public static final int Constraint_layout_constraintBottom_toTopOf = 5496;
        public static final int Constraint_layout_constraintCircle = 5497;
        public static final int Constraint_layout_constraintCircleAngle = 5498;
        public static final int Constraint_layout_constraintCircleRadius = 5499;
        public static final int Constraint_layout_constraintDimensionRatio = 5500;
        public static final int Constraint_layout_constraintEnd_toEndOf = 5501;
        public static final int Constraint_layout_constraintEnd_toStartOf = 5502;
        public static final int Constraint_layout_constraintGuide_begin = 5503;
        public static final int Constraint_layout_constraintGuide_end = 5504;
        public static final int Constraint_layout_constraintGuide_percent = 5505;
        /**
         * layout_constraintHeight (5506) comes before its _default, _max, _min and _percent forms
         * (5507 to 5510) because of the prefix rule. The Width family repeats this from 5529 to
         * 5533.
         */
        public static final int Constraint_layout_constraintHeight = 5506;
        public static final int Constraint_layout_constraintHeight_default = 5507;
        public static final int Constraint_layout_constraintHeight_max = 5508;
        public static final int Constraint_layout_constraintHeight_min = 5509;
        public static final int Constraint_layout_constraintHeight_percent = 5510;
        public static final int Constraint_layout_constraintHorizontal_bias = 5511;
        public static final int Constraint_layout_constraintHorizontal_chainStyle = 5512;
        public static final int Constraint_layout_constraintHorizontal_weight = 5513;
        public static final int Constraint_layout_constraintLeft_creator = 5514;
        public static final int Constraint_layout_constraintLeft_toLeftOf = 5515;
        public static final int Constraint_layout_constraintLeft_toRightOf = 5516;
        public static final int Constraint_layout_constraintRight_creator = 5517;
        public static final int Constraint_layout_constraintRight_toLeftOf = 5518;
        public static final int Constraint_layout_constraintRight_toRightOf = 5519;
        public static final int Constraint_layout_constraintStart_toEndOf = 5520;
        public static final int Constraint_layout_constraintStart_toStartOf = 5521;
        public static final int Constraint_layout_constraintTag = 5522;
        public static final int Constraint_layout_constraintTop_creator = 5523;
        public static final int Constraint_layout_constraintTop_toBottomOf = 5524;
        public static final int Constraint_layout_constraintTop_toTopOf = 5525;
        public static final int Constraint_layout_constraintVertical_bias = 5526;
        public static final int Constraint_layout_constraintVertical_chainStyle = 5527;
        public static final int Constraint_layout_constraintVertical_weight = 5528;
        public static final int Constraint_layout_constraintWidth = 5529;
        public static final int Constraint_layout_constraintWidth_default = 5530;
        public static final int Constraint_layout_constraintWidth_max = 5531;
        public static final int Constraint_layout_constraintWidth_min = 5532;
        public static final int Constraint_layout_constraintWidth_percent = 5533;
        public static final int Constraint_layout_editor_absoluteX = 5534;
        public static final int Constraint_layout_editor_absoluteY = 5535;
        public static final int Constraint_layout_goneMarginBaseline = 5536;
        public static final int Constraint_layout_goneMarginBottom = 5537;
        public static final int Constraint_layout_goneMarginEnd = 5538;
        public static final int Constraint_layout_goneMarginLeft = 5539;
        public static final int Constraint_layout_goneMarginRight = 5540;
        public static final int Constraint_layout_goneMarginStart = 5541;
        public static final int Constraint_layout_goneMarginTop = 5542;
        public static final int Constraint_layout_marginBaseline = 5543;
        public static final int Constraint_layout_wrapBehaviorInParent = 5544;
        /**
         * The last twelve entries, 5545 to 5556, close the block. visibilityMode (5556) is the
         * highest Constraint_ value, one below ConstraintLayout_Layout_android_elevation (5557).
         */
        public static final int Constraint_motionProgress = 5545;
        public static final int Constraint_motionStagger = 5546;
        public static final int Constraint_pathMotionArc = 5547;
        public static final int Constraint_pivotAnchor = 5548;
        public static final int Constraint_polarRelativeTo = 5549;
        public static final int Constraint_quantizeMotionInterpolator = 5550;
        public static final int Constraint_quantizeMotionPhase = 5551;
        public static final int Constraint_quantizeMotionSteps = 5552;
        public static final int Constraint_transformPivotTarget = 5553;
        public static final int Constraint_transitionEasing = 5554;
        public static final int Constraint_transitionPathRotate = 5555;
        public static final int Constraint_visibilityMode = 5556;
        /**
         * The second part of ConstraintOverride_ resumes exactly one above 5732 and holds 53
         * values, 5733 to 5785 (5785 - 5733 + 1 = 53). Although it is written after the
         * Constraint_ block, it continues the earlier ConstraintOverride_ run and has nothing to
         * do with Constraint_ values.
         */
        public static final int ConstraintOverride_layout_constrainedWidth = 5733;
        public static final int ConstraintOverride_layout_constraintBaseline_creator = 5734;
        public static final int ConstraintOverride_layout_constraintBottom_creator = 5735;
        public static final int ConstraintOverride_layout_constraintCircleAngle = 5736;
        public static final int ConstraintOverride_layout_constraintCircleRadius = 5737;
        public static final int ConstraintOverride_layout_constraintDimensionRatio = 5738;
        public static final int ConstraintOverride_layout_constraintGuide_begin = 5739;
        public static final int ConstraintOverride_layout_constraintGuide_end = 5740;
        public static final int ConstraintOverride_layout_constraintGuide_percent = 5741;
        public static final int ConstraintOverride_layout_constraintHeight = 5742;
        public static final int ConstraintOverride_layout_constraintHeight_default = 5743;
        public static final int ConstraintOverride_layout_constraintHeight_max = 5744;
        public static final int ConstraintOverride_layout_constraintHeight_min = 5745;
        public static final int ConstraintOverride_layout_constraintHeight_percent = 5746;
        public static final int ConstraintOverride_layout_constraintHorizontal_bias = 5747;
        public static final int ConstraintOverride_layout_constraintHorizontal_chainStyle = 5748;
        public static final int ConstraintOverride_layout_constraintHorizontal_weight = 5749;
        public static final int ConstraintOverride_layout_constraintLeft_creator = 5750;
        public static final int ConstraintOverride_layout_constraintRight_creator = 5751;
        public static final int ConstraintOverride_layout_constraintTag = 5752;
        public static final int ConstraintOverride_layout_constraintTop_creator = 5753;
        public static final int ConstraintOverride_layout_constraintVertical_bias = 5754;
        public static final int ConstraintOverride_layout_constraintVertical_chainStyle = 5755;
        public static final int ConstraintOverride_layout_constraintVertical_weight = 5756;
        public static final int ConstraintOverride_layout_constraintWidth = 5757;
        public static final int ConstraintOverride_layout_constraintWidth_default = 5758;
        public static final int ConstraintOverride_layout_constraintWidth_max = 5759;
        public static final int ConstraintOverride_layout_constraintWidth_min = 5760;
        public static final int ConstraintOverride_layout_constraintWidth_percent = 5761;
        public static final int ConstraintOverride_layout_editor_absoluteX = 5762;
        public static final int ConstraintOverride_layout_editor_absoluteY = 5763;
        public static final int ConstraintOverride_layout_goneMarginBaseline = 5764;
        public static final int ConstraintOverride_layout_goneMarginBottom = 5765;
        public static final int ConstraintOverride_layout_goneMarginEnd = 5766;
        public static final int ConstraintOverride_layout_goneMarginLeft = 5767;
        public static final int ConstraintOverride_layout_goneMarginRight = 5768;
        public static final int ConstraintOverride_layout_goneMarginStart = 5769;
        public static final int ConstraintOverride_layout_goneMarginTop = 5770;
        public static final int ConstraintOverride_layout_marginBaseline = 5771;
        public static final int ConstraintOverride_layout_wrapBehaviorInParent = 5772;
        public static final int ConstraintOverride_motionProgress = 5773;
        public static final int ConstraintOverride_motionStagger = 5774;
        public static final int ConstraintOverride_motionTarget = 5775;
        public static final int ConstraintOverride_pathMotionArc = 5776;
        public static final int ConstraintOverride_pivotAnchor = 5777;
        public static final int ConstraintOverride_polarRelativeTo = 5778;
        public static final int ConstraintOverride_quantizeMotionInterpolator = 5779;
        public static final int ConstraintOverride_quantizeMotionPhase = 5780;
        public static final int ConstraintOverride_quantizeMotionSteps = 5781;
        public static final int ConstraintOverride_transformPivotTarget = 5782;
        public static final int ConstraintOverride_transitionEasing = 5783;
        public static final int ConstraintOverride_transitionPathRotate = 5784;
        public static final int ConstraintOverride_visibilityMode = 5785;
        /**
         * ConstraintSet_ holds 123 values, 5786 to 5908. It shares many attribute names with
         * Constraint_ and ConstraintOverride_, but each group numbers them on its own:
         * android_alpha is 5432 in Constraint_, 5678 in ConstraintOverride_ and 5786 here.
         * Attribute constants are therefore never interchangeable across groups.
         */
        public static final int ConstraintSet_android_alpha = 5786;
        public static final int ConstraintSet_android_elevation = 5787;
        public static final int ConstraintSet_android_id = 5788;
        public static final int ConstraintSet_android_layout_height = 5789;
        public static final int ConstraintSet_android_layout_marginBottom = 5790;
        public static final int ConstraintSet_android_layout_marginEnd = 5791;
        public static final int ConstraintSet_android_layout_marginLeft = 5792;
        public static final int ConstraintSet_android_layout_marginRight = 5793;
        public static final int ConstraintSet_android_layout_marginStart = 5794;
        public static final int ConstraintSet_android_layout_marginTop = 5795;
        public static final int ConstraintSet_android_layout_width = 5796;
        public static final int ConstraintSet_android_maxHeight = 5797;
        public static final int ConstraintSet_android_maxWidth = 5798;
        public static final int ConstraintSet_android_minHeight = 5799;
        public static final int ConstraintSet_android_minWidth = 5800;
        public static final int ConstraintSet_android_orientation = 5801;
        /**
         * android_pivotX (5802) and android_pivotY (5803) sit between android_orientation and
         * android_rotation because 'p' falls between 'o' and 'r'. android_transformPivotX (5809)
         * is a separate constant.
         */
        public static final int ConstraintSet_android_pivotX = 5802;
        public static final int ConstraintSet_android_pivotY = 5803;
        public static final int ConstraintSet_android_rotation = 5804;
        public static final int ConstraintSet_android_rotationX = 5805;
        public static final int ConstraintSet_android_rotationY = 5806;
        public static final int ConstraintSet_android_scaleX = 5807;
        public static final int ConstraintSet_android_scaleY = 5808;
        public static final int ConstraintSet_android_transformPivotX = 5809;
        public static final int ConstraintSet_android_transformPivotY = 5810;
        public static final int ConstraintSet_android_translationX = 5811;
        public static final int ConstraintSet_android_translationY = 5812;
        public static final int ConstraintSet_android_translationZ = 5813;
        public static final int ConstraintSet_android_visibility = 5814;
        public static final int ConstraintSet_animateCircleAngleTo = 5815;
        public static final int ConstraintSet_animateRelativeTo = 5816;
        public static final int ConstraintSet_animate_relativeTo = 5817;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 5818;
        public static final int ConstraintSet_barrierDirection = 5819;
        public static final int ConstraintSet_barrierMargin = 5820;
        public static final int ConstraintSet_chainUseRtl = 5821;
        public static final int ConstraintSet_constraintRotate = 5822;
        public static final int ConstraintSet_constraint_referenced_ids = 5823;
        public static final int ConstraintSet_constraint_referenced_tags = 5824;
        public static final int ConstraintSet_deriveConstraintsFrom = 5825;
        public static final int ConstraintSet_drawPath = 5826;
        public static final int ConstraintSet_flow_firstHorizontalBias = 5827;
        public static final int ConstraintSet_flow_firstHorizontalStyle = 5828;
        public static final int ConstraintSet_flow_firstVerticalBias = 5829;
        public static final int ConstraintSet_flow_firstVerticalStyle = 5830;
        public static final int ConstraintSet_flow_horizontalAlign = 5831;
        public static final int ConstraintSet_flow_horizontalBias = 5832;
        public static final int ConstraintSet_flow_horizontalGap = 5833;
        public static final int ConstraintSet_flow_horizontalStyle = 5834;
        public static final int ConstraintSet_flow_lastHorizontalBias = 5835;
        public static final int ConstraintSet_flow_lastHorizontalStyle = 5836;
        public static final int ConstraintSet_flow_lastVerticalBias = 5837;
        public static final int ConstraintSet_flow_lastVerticalStyle = 5838;
        public static final int ConstraintSet_flow_maxElementsWrap = 5839;
        public static final int ConstraintSet_flow_verticalAlign = 5840;
        public static final int ConstraintSet_flow_verticalBias = 5841;
        public static final int ConstraintSet_flow_verticalGap = 5842;
        public static final int ConstraintSet_flow_verticalStyle = 5843;
        public static final int ConstraintSet_flow_wrapMode = 5844;
        public static final int ConstraintSet_guidelineUseRtl = 5845;
        public static final int ConstraintSet_layout_constrainedHeight = 5846;
        public static final int ConstraintSet_layout_constrainedWidth = 5847;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 5848;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 5849;
        public static final int ConstraintSet_layout_constraintBaseline_toBottomOf = 5850;
        public static final int ConstraintSet_layout_constraintBaseline_toTopOf = 5851;
        public static final int ConstraintSet_layout_constraintBottom_creator = 5852;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 5853;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 5854;
        public static final int ConstraintSet_layout_constraintCircle = 5855;
        public static final int ConstraintSet_layout_constraintCircleAngle = 5856;
        public static final int ConstraintSet_layout_constraintCircleRadius = 5857;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 5858;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 5859;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 5860;
        public static final int ConstraintSet_layout_constraintGuide_begin = 5861;
        public static final int ConstraintSet_layout_constraintGuide_end = 5862;
        public static final int ConstraintSet_layout_constraintGuide_percent = 5863;
        public static final int ConstraintSet_layout_constraintHeight_default = 5864;
        public static final int ConstraintSet_layout_constraintHeight_max = 5865;
        public static final int ConstraintSet_layout_constraintHeight_min = 5866;
        public static final int ConstraintSet_layout_constraintHeight_percent = 5867;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 5868;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 5869;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 5870;
        public static final int ConstraintSet_layout_constraintLeft_creator = 5871;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 5872;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 5873;
        public static final int ConstraintSet_layout_constraintRight_creator = 5874;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 5875;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 5876;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 5877;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 5878;
        public static final int ConstraintSet_layout_constraintTag = 5879;
        public static final int ConstraintSet_layout_constraintTop_creator = 5880;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 5881;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 5882;
        public static final int ConstraintSet_layout_constraintVertical_bias = 5883;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 5884;
        public static final int ConstraintSet_layout_constraintVertical_weight = 5885;
        public static final int ConstraintSet_layout_constraintWidth_default = 5886;
        public static final int ConstraintSet_layout_constraintWidth_max = 5887;
        public static final int ConstraintSet_layout_constraintWidth_min = 5888;
        public static final int ConstraintSet_layout_constraintWidth_percent = 5889;
        public static final int ConstraintSet_layout_editor_absoluteX = 5890;
        public static final int ConstraintSet_layout_editor_absoluteY = 5891;
        public static final int ConstraintSet_layout_goneMarginBaseline = 5892;
        public static final int ConstraintSet_layout_goneMarginBottom = 5893;
        public static final int ConstraintSet_layout_goneMarginEnd = 5894;
        public static final int ConstraintSet_layout_goneMarginLeft = 5895;
        public static final int ConstraintSet_layout_goneMarginRight = 5896;
        public static final int ConstraintSet_layout_goneMarginStart = 5897;
        public static final int ConstraintSet_layout_goneMarginTop = 5898;
        public static final int ConstraintSet_layout_marginBaseline = 5899;
        public static final int ConstraintSet_layout_wrapBehaviorInParent = 5900;
        public static final int ConstraintSet_motionProgress = 5901;
        public static final int ConstraintSet_motionStagger = 5902;
        public static final int ConstraintSet_pathMotionArc = 5903;
        public static final int ConstraintSet_pivotAnchor = 5904;
        public static final int ConstraintSet_polarRelativeTo = 5905;
        public static final int ConstraintSet_quantizeMotionSteps = 5906;
        public static final int ConstraintSet_transitionEasing = 5907;
        public static final int ConstraintSet_transitionPathRotate = 5908;
        /**
         * MaterialCalendar_ is the first value after the unused stretch 5921 to 6250. Its nine
         * values end at 6259, and the next one, MaterialCalendarItem_itemStrokeColor, is 6267, so
         * the seven values from 6260 to 6266 are used by no constant in this file.
         */
        public static final int MaterialCalendar_android_windowFullscreen = 6251;
        public static final int MaterialCalendar_dayInvalidStyle = 6252;
        public static final int MaterialCalendar_daySelectedStyle = 6253;
        public static final int MaterialCalendar_dayStyle = 6254;
        public static final int MaterialCalendar_dayTodayStyle = 6255;
        public static final int MaterialCalendar_rangeFillColor = 6256;
        public static final int MaterialCalendar_yearSelectedStyle = 6257;
        public static final int MaterialCalendar_yearStyle = 6258;
        public static final int MaterialCalendar_yearTodayStyle = 6259;
        /**
         * MaterialCalendarItem_ takes 6267 to 6269 and opens the long unbroken run that lasts
         * until 6936.
         */
        public static final int MaterialCalendarItem_itemStrokeColor = 6267;
        public static final int MaterialCalendarItem_itemStrokeWidth = 6268;
        public static final int MaterialCalendarItem_itemTextColor = 6269;
        /**
         * MaterialCardView_ takes ten values, 6270 to 6279. Its android_checkable (6270) is a
         * separate constant from Chip_android_checkable (5333) and MenuItem_android_checkable
         * (6305).
         */
        public static final int MaterialCardView_android_checkable = 6270;
        public static final int MaterialCardView_cardForegroundColor = 6271;
        public static final int MaterialCardView_checkedIcon = 6272;
        public static final int MaterialCardView_checkedIconTint = 6273;
        public static final int MaterialCardView_rippleColor = 6274;
        public static final int MaterialCardView_shapeAppearance = 6275;
        public static final int MaterialCardView_shapeAppearanceOverlay = 6276;
        public static final int MaterialCardView_state_dragged = 6277;
        public static final int MaterialCardView_strokeColor = 6278;
        public static final int MaterialCardView_strokeWidth = 6279;
        /**
         * From here the small Material groups each take the next free value with no gaps:
         * MaterialCheckBox_ 6280 to 6281, MaterialHeader_ 6282 to 6285, MaterialRadioButton_ 6286,
         * MaterialShape_ 6287 to 6288, MaterialTextAppearance_ 6289 to 6290 and MaterialTextView_
         * 6291 to 6293.
         */
        public static final int MaterialCheckBox_buttonTint = 6280;
        public static final int MaterialCheckBox_useMaterialThemeColors = 6281;
        public static final int MaterialHeader_mhPrimaryColor = 6282;
        public static final int MaterialHeader_mhShadowColor = 6283;
        public static final int MaterialHeader_mhShadowRadius = 6284;
        public static final int MaterialHeader_mhShowBezierWave = 6285;
        public static final int MaterialRadioButton_useMaterialThemeColors = 6286;
        public static final int MaterialShape_shapeAppearance = 6287;
        public static final int MaterialShape_shapeAppearanceOverlay = 6288;
        public static final int MaterialTextAppearance_android_lineHeight = 6289;
        public static final int MaterialTextAppearance_lineHeight = 6290;
        public static final int MaterialTextView_android_lineHeight = 6291;
        public static final int MaterialTextView_android_textAppearance = 6292;
        public static final int MaterialTextView_lineHeight = 6293;
        /**
         * MenuGroup_ takes six values, 6294 to 6299, and all of them are android_ attributes.
         */
        public static final int MenuGroup_android_checkableBehavior = 6294;
        public static final int MenuGroup_android_enabled = 6295;
        public static final int MenuGroup_android_id = 6296;
        public static final int MenuGroup_android_menuCategory = 6297;
        public static final int MenuGroup_android_orderInCategory = 6298;
        public static final int MenuGroup_android_visible = 6299;
        /**
         * MenuItem_ holds 23 values, 6300 to 6322. actionLayout, actionProviderClass,
         * actionViewClass and alphabeticModifiers (6300 to 6303) come before the android_ entries
         * because 'ac' and 'al' sort below 'an'.
         */
        public static final int MenuItem_actionLayout = 6300;
        public static final int MenuItem_actionProviderClass = 6301;
        public static final int MenuItem_actionViewClass = 6302;
        public static final int MenuItem_alphabeticModifiers = 6303;
        public static final int MenuItem_android_alphabeticShortcut = 6304;
        public static final int MenuItem_android_checkable = 6305;
        public static final int MenuItem_android_checked = 6306;
        public static final int MenuItem_android_enabled = 6307;
        public static final int MenuItem_android_icon = 6308;
        public static final int MenuItem_android_id = 6309;
        public static final int MenuItem_android_menuCategory = 6310;
        public static final int MenuItem_android_numericShortcut = 6311;
        public static final int MenuItem_android_onClick = 6312;
        public static final int MenuItem_android_orderInCategory = 6313;
        public static final int MenuItem_android_title = 6314;
        public static final int MenuItem_android_titleCondensed = 6315;
        public static final int MenuItem_android_visible = 6316;
        public static final int MenuItem_contentDescription = 6317;
        public static final int MenuItem_iconTint = 6318;
        public static final int MenuItem_iconTintMode = 6319;
        public static final int MenuItem_numericModifiers = 6320;
        public static final int MenuItem_showAsAction = 6321;
        public static final int MenuItem_tooltipText = 6322;
        /**
         * MenuView_ takes nine values, 6323 to 6331. preserveIconSpacing and subMenuArrow come
         * after the seven android_ entries.
         */
        public static final int MenuView_android_headerBackground = 6323;
        public static final int MenuView_android_horizontalDivider = 6324;
        public static final int MenuView_android_itemBackground = 6325;
        public static final int MenuView_android_itemIconDisabledAlpha = 6326;
        public static final int MenuView_android_itemTextAppearance = 6327;
        public static final int MenuView_android_verticalDivider = 6328;
        public static final int MenuView_android_windowAnimationStyle = 6329;
        public static final int MenuView_preserveIconSpacing = 6330;
        public static final int MenuView_subMenuArrow = 6331;
        /**
         * MetroLayout_ takes 6332, and MockView_ follows at 6333 to 6338; 'e' sorts below 'o' at
         * the second character.
         */
        public static final int MetroLayout_metro_divider = 6332;
        public static final int MockView_mock_diagonalsColor = 6333;
        public static final int MockView_mock_label = 6334;
        public static final int MockView_mock_labelBackgroundColor = 6335;
        public static final int MockView_mock_labelColor = 6336;
        public static final int MockView_mock_showDiagonals = 6337;
        public static final int MockView_mock_showLabel = 6338;
        /**
         * Motion_ holds eleven values, 6339 to 6349. It comes before MotionEffect_, MotionHelper_,
         * MotionLabel_, MotionLayout_, MotionScene_ and MotionTelltales_ because the bare group
         * name is a prefix of all of them.
         */
        public static final int Motion_animateCircleAngleTo = 6339;
        public static final int Motion_animateRelativeTo = 6340;
        public static final int Motion_animate_relativeTo = 6341;
        public static final int Motion_drawPath = 6342;
        public static final int Motion_motionPathRotate = 6343;
        public static final int Motion_motionStagger = 6344;
        public static final int Motion_pathMotionArc = 6345;
        public static final int Motion_quantizeMotionInterpolator = 6346;
        public static final int Motion_quantizeMotionPhase = 6347;
        public static final int Motion_quantizeMotionSteps = 6348;
        public static final int Motion_transitionEasing = 6349;
        /**
         * MotionEffect_ takes 6350 to 6357, and MotionHelper_ follows at 6358 and 6359.
         */
        public static final int MotionEffect_motionEffect_alpha = 6350;
        public static final int MotionEffect_motionEffect_end = 6351;
        public static final int MotionEffect_motionEffect_move = 6352;
        public static final int MotionEffect_motionEffect_start = 6353;
        public static final int MotionEffect_motionEffect_strict = 6354;
        public static final int MotionEffect_motionEffect_translationX = 6355;
        public static final int MotionEffect_motionEffect_translationY = 6356;
        public static final int MotionEffect_motionEffect_viewTransition = 6357;
        public static final int MotionHelper_onHide = 6358;
        public static final int MotionHelper_onShow = 6359;
        /**
         * MotionLabel_ holds 25 values, 6360 to 6384 (6384 - 6360 + 1 = 25). Its nine android_
         * entries come first, 6360 to 6368, and the group's own attributes follow.
         */
        public static final int MotionLabel_android_autoSizeTextType = 6360;
        public static final int MotionLabel_android_fontFamily = 6361;
        public static final int MotionLabel_android_gravity = 6362;
        public static final int MotionLabel_android_shadowRadius = 6363;
        public static final int MotionLabel_android_text = 6364;
        public static final int MotionLabel_android_textColor = 6365;
        public static final int MotionLabel_android_textSize = 6366;
        public static final int MotionLabel_android_textStyle = 6367;
        public static final int MotionLabel_android_typeface = 6368;
        public static final int MotionLabel_borderRound = 6369;
        public static final int MotionLabel_borderRoundPercent = 6370;
        public static final int MotionLabel_scaleFromTextSize = 6371;
        public static final int MotionLabel_textBackground = 6372;
        public static final int MotionLabel_textBackgroundPanX = 6373;
        public static final int MotionLabel_textBackgroundPanY = 6374;
        public static final int MotionLabel_textBackgroundRotate = 6375;
        public static final int MotionLabel_textBackgroundZoom = 6376;
        public static final int MotionLabel_textOutlineColor = 6377;
        public static final int MotionLabel_textOutlineThickness = 6378;
        public static final int MotionLabel_textPanX = 6379;
        public static final int MotionLabel_textPanY = 6380;
        public static final int MotionLabel_textureBlurFactor = 6381;
        public static final int MotionLabel_textureEffect = 6382;
        public static final int MotionLabel_textureHeight = 6383;
        public static final int MotionLabel_textureWidth = 6384;
        /**
         * MotionLayout_ takes 6385 to 6390, MotionScene_ 6391 to 6392 and MotionTelltales_ 6393 to
         * 6395; the groups are ordered by the letter after "Motion".
         */
        public static final int MotionLayout_applyMotionScene = 6385;
        public static final int MotionLayout_currentState = 6386;
        public static final int MotionLayout_layoutDescription = 6387;
        public static final int MotionLayout_motionDebug = 6388;
        public static final int MotionLayout_motionProgress = 6389;
        public static final int MotionLayout_showPaths = 6390;
        public static final int MotionScene_defaultDuration = 6391;
        public static final int MotionScene_layoutDuringTransition = 6392;
        public static final int MotionTelltales_telltales_tailColor = 6393;
        public static final int MotionTelltales_telltales_tailScale = 6394;
        public static final int MotionTelltales_telltales_velocityMode = 6395;
        /**
         * MountainSceneView_ takes 6396 and 6397, after every Motion group, because 'u' (117) is
         * above 't' (116) at the third character.
         */
        public static final int MountainSceneView_msvPrimaryColor = 6396;
        public static final int MountainSceneView_msvViewportHeight = 6397;
        /**
         * NavigationView_ holds 21 values, 6398 to 6418. Its itemShapeInset entries sort Bottom,
         * End, Start, Top (6412 to 6415), by name rather than by side.
         */
        public static final int NavigationView_android_background = 6398;
        public static final int NavigationView_android_fitsSystemWindows = 6399;
        public static final int NavigationView_android_maxWidth = 6400;
        public static final int NavigationView_elevation = 6401;
        public static final int NavigationView_headerLayout = 6402;
        public static final int NavigationView_itemBackground = 6403;
        public static final int NavigationView_itemHorizontalPadding = 6404;
        public static final int NavigationView_itemIconPadding = 6405;
        public static final int NavigationView_itemIconSize = 6406;
        public static final int NavigationView_itemIconTint = 6407;
        public static final int NavigationView_itemMaxLines = 6408;
        public static final int NavigationView_itemShapeAppearance = 6409;
        public static final int NavigationView_itemShapeAppearanceOverlay = 6410;
        public static final int NavigationView_itemShapeFillColor = 6411;
        public static final int NavigationView_itemShapeInsetBottom = 6412;
        public static final int NavigationView_itemShapeInsetEnd = 6413;
        public static final int NavigationView_itemShapeInsetStart = 6414;
        public static final int NavigationView_itemShapeInsetTop = 6415;
        public static final int NavigationView_itemTextAppearance = 6416;
        public static final int NavigationView_itemTextColor = 6417;
        public static final int NavigationView_menu = 6418;
        /**
         * OnClick_ takes 6419 and 6420. OnSwipe_ follows with 19 values, 6421 to 6439 (6439 - 6421
         * + 1 = 19).
         */
        public static final int OnClick_clickAction = 6419;
        public static final int OnClick_targetId = 6420;
        public static final int OnSwipe_autoCompleteMode = 6421;
        public static final int OnSwipe_dragDirection = 6422;
        public static final int OnSwipe_dragScale = 6423;
        public static final int OnSwipe_dragThreshold = 6424;
        public static final int OnSwipe_limitBoundsTo = 6425;
        public static final int OnSwipe_maxAcceleration = 6426;
        public static final int OnSwipe_maxVelocity = 6427;
        public static final int OnSwipe_moveWhenScrollAtTop = 6428;
        public static final int OnSwipe_nestedScrollFlags = 6429;
        public static final int OnSwipe_onTouchUp = 6430;
        public static final int OnSwipe_rotationCenterId = 6431;
        public static final int OnSwipe_springBoundary = 6432;
        public static final int OnSwipe_springDamping = 6433;
        public static final int OnSwipe_springMass = 6434;
        public static final int OnSwipe_springStiffness = 6435;
        public static final int OnSwipe_springStopThreshold = 6436;
        public static final int OnSwipe_touchAnchorId = 6437;
        public static final int OnSwipe_touchAnchorSide = 6438;
        public static final int OnSwipe_touchRegionId = 6439;
        /**
         * PhoenixHeader_ takes 6440 to 6441, and three Picture groups follow with no gaps:
         * PictureLongScaleImageView_ 6442 to 6447, PictureMediumBoldTextView_ 6448 and
         * PictureRoundCornerRelativeLayout_ 6449 to 6451.
         */
        public static final int PhoenixHeader_phAccentColor = 6440;
        public static final int PhoenixHeader_phPrimaryColor = 6441;
        public static final int PictureLongScaleImageView_assetName = 6442;
        public static final int PictureLongScaleImageView_panEnabled = 6443;
        public static final int PictureLongScaleImageView_quickScaleEnabled = 6444;
        public static final int PictureLongScaleImageView_src = 6445;
        public static final int PictureLongScaleImageView_tileBackgroundColor = 6446;
        public static final int PictureLongScaleImageView_zoomEnabled = 6447;
        public static final int PictureMediumBoldTextView_stroke_Width = 6448;
        public static final int PictureRoundCornerRelativeLayout_psBottomNormal = 6449;
        public static final int PictureRoundCornerRelativeLayout_psCorners = 6450;
        public static final int PictureRoundCornerRelativeLayout_psTopNormal = 6451;
        /**
         * PopupWindow_ takes 6452 to 6454, and PopupWindowBackgroundState_ follows at 6455 because
         * PopupWindow is its prefix.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 6452;
        public static final int PopupWindow_android_popupBackground = 6453;
        public static final int PopupWindow_overlapAnchor = 6454;
        public static final int PopupWindowBackgroundState_state_above_anchor = 6455;
        /**
         * PreviewView_ takes 6456 and 6457, and PropertySet_ follows at 6458 to 6462; 'e' is below
         * 'o' at the third character.
         */
        public static final int PreviewView_implementationMode = 6456;
        public static final int PreviewView_scaleType = 6457;
        public static final int PropertySet_android_alpha = 6458;
        public static final int PropertySet_android_visibility = 6459;
        public static final int PropertySet_layout_constraintTag = 6460;
        public static final int PropertySet_motionProgress = 6461;
        public static final int PropertySet_visibilityMode = 6462;
        /**
         * RecycleListView_ takes 6463 and 6464, before RecyclerView_, because upper-case 'L' (76)
         * is below lower-case 'r' (114) at the eighth character.
         */
        public static final int RecycleListView_paddingBottomNoButtons = 6463;
        public static final int RecycleListView_paddingTopNoTitle = 6464;
        /**
         * RecyclerView_ holds twelve values, 6465 to 6476, with its three android_ entries first.
         */
        public static final int RecyclerView_android_clipToPadding = 6465;
        public static final int RecyclerView_android_descendantFocusability = 6466;
        public static final int RecyclerView_android_orientation = 6467;
        public static final int RecyclerView_fastScrollEnabled = 6468;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 6469;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 6470;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6471;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6472;
        public static final int RecyclerView_layoutManager = 6473;
        public static final int RecyclerView_reverseLayout = 6474;
        public static final int RecyclerView_spanCount = 6475;
        public static final int RecyclerView_stackFromEnd = 6476;
        /**
         * ScrimInsetsFrameLayout_ takes 6477, and ScrollingViewBehavior_Layout_ takes 6478; 'i' is
         * below 'o' at the fourth character.
         */
        public static final int ScrimInsetsFrameLayout_insetForeground = 6477;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 6478;
        /**
         * SearchView_ holds seventeen values, 6479 to 6495. Its closeIcon (6483) is a separate
         * constant from Chip_closeIcon (5356).
         */
        public static final int SearchView_android_focusable = 6479;
        public static final int SearchView_android_imeOptions = 6480;
        public static final int SearchView_android_inputType = 6481;
        public static final int SearchView_android_maxWidth = 6482;
        public static final int SearchView_closeIcon = 6483;
        public static final int SearchView_commitIcon = 6484;
        public static final int SearchView_defaultQueryHint = 6485;
        public static final int SearchView_goIcon = 6486;
        public static final int SearchView_iconifiedByDefault = 6487;
        public static final int SearchView_layout = 6488;
        public static final int SearchView_queryBackground = 6489;
        public static final int SearchView_queryHint = 6490;
        public static final int SearchView_searchHintIcon = 6491;
        public static final int SearchView_searchIcon = 6492;
        public static final int SearchView_submitBackground = 6493;
        public static final int SearchView_suggestionRowLayout = 6494;
        public static final int SearchView_voiceIcon = 6495;
        /**
         * ShapeAppearance_ takes ten values, 6496 to 6505. cornerFamily (6496) comes before its
         * four corner-specific forms, and cornerSize (6501) likewise, because of the prefix rule.
         */
        public static final int ShapeAppearance_cornerFamily = 6496;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 6497;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 6498;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 6499;
        public static final int ShapeAppearance_cornerFamilyTopRight = 6500;
        public static final int ShapeAppearance_cornerSize = 6501;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 6502;
        public static final int ShapeAppearance_cornerSizeBottomRight = 6503;
        public static final int ShapeAppearance_cornerSizeTopLeft = 6504;
        public static final int ShapeAppearance_cornerSizeTopRight = 6505;
        /**
         * SmartRefreshLayout_Layout_ is written ahead of the SmartRefreshLayout_ entries, yet 6538
         * and 6539 follow srlReboundDuration (6537). Like the CollapsingToolbarLayout and
         * CoordinatorLayout pairs, the group with the longer name sorts last.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 6538;
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 6539;
        /**
         * SmartRefreshLayout_ holds 32 values, 6506 to 6537 (6537 - 6506 + 1 = 32). It starts one
         * above ShapeAppearance_cornerSizeTopRight (6505).
         */
        public static final int SmartRefreshLayout_srlAccentColor = 6506;
        public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 6507;
        public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 6508;
        public static final int SmartRefreshLayout_srlDragRate = 6509;
        public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 6510;
        public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 6511;
        public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 6512;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 6513;
        public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 6514;
        public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 6515;
        public static final int SmartRefreshLayout_srlEnableLoadMore = 6516;
        public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 6517;
        public static final int SmartRefreshLayout_srlEnableNestedScrolling = 6518;
        public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 6519;
        public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 6520;
        public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 6521;
        public static final int SmartRefreshLayout_srlEnablePureScrollMode = 6522;
        public static final int SmartRefreshLayout_srlEnableRefresh = 6523;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 6524;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 6525;
        public static final int SmartRefreshLayout_srlFixedFooterViewId = 6526;
        public static final int SmartRefreshLayout_srlFixedHeaderViewId = 6527;
        public static final int SmartRefreshLayout_srlFooterHeight = 6528;
        public static final int SmartRefreshLayout_srlFooterInsetStart = 6529;
        public static final int SmartRefreshLayout_srlFooterMaxDragRate = 6530;
        public static final int SmartRefreshLayout_srlFooterTriggerRate = 6531;
        public static final int SmartRefreshLayout_srlHeaderHeight = 6532;
        public static final int SmartRefreshLayout_srlHeaderInsetStart = 6533;
        public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 6534;
        public static final int SmartRefreshLayout_srlHeaderTriggerRate = 6535;
        public static final int SmartRefreshLayout_srlPrimaryColor = 6536;
        public static final int SmartRefreshLayout_srlReboundDuration = 6537;
        /**
         * Snackbar_ takes 6540 and 6541, and SnackbarLayout_ follows at 6542 to 6547 because
         * Snackbar is its prefix.
         */
        public static final int Snackbar_snackbarButtonStyle = 6540;
        public static final int Snackbar_snackbarStyle = 6541;
        public static final int SnackbarLayout_actionTextColorAlpha = 6542;
        public static final int SnackbarLayout_android_maxWidth = 6543;
        public static final int SnackbarLayout_animationMode = 6544;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 6545;
        public static final int SnackbarLayout_elevation = 6546;
        public static final int SnackbarLayout_maxActionInlineWidth = 6547;
        /**
         * Spinner_ takes 6548 to 6552, and State_ follows at 6553 and 6554; 'p' is below 't' at
         * the second character.
         */
        public static final int Spinner_android_dropDownWidth = 6548;
        public static final int Spinner_android_entries = 6549;
        public static final int Spinner_android_popupBackground = 6550;
        public static final int Spinner_android_prompt = 6551;
        public static final int Spinner_popupTheme = 6552;
        public static final int State_android_id = 6553;
        public static final int State_constraints = 6554;
        /**
         * StateListDrawable_ takes 6555 to 6560, after State_, because State is its prefix.
         * StateListDrawableItem_ (6561) comes next for the same reason. StateSet_ (6562) comes
         * after both because 'S' (83) is above 'L' (76) at the sixth character.
         */
        public static final int StateListDrawable_android_constantSize = 6555;
        public static final int StateListDrawable_android_dither = 6556;
        public static final int StateListDrawable_android_enterFadeDuration = 6557;
        public static final int StateListDrawable_android_exitFadeDuration = 6558;
        public static final int StateListDrawable_android_variablePadding = 6559;
        public static final int StateListDrawable_android_visible = 6560;
        public static final int StateListDrawableItem_android_drawable = 6561;
        public static final int StateSet_defaultState = 6562;
        /**
         * StoreHouseHeader_ takes four values, 6563 to 6566.
         */
        public static final int StoreHouseHeader_shhDropHeight = 6563;
        public static final int StoreHouseHeader_shhEnableFadeAnimation = 6564;
        public static final int StoreHouseHeader_shhLineWidth = 6565;
        public static final int StoreHouseHeader_shhText = 6566;
        /**
         * SwitchButton_ holds eighteen values, 6567 to 6584. sb_uncheck_color (6581) comes before
         * sb_uncheckcircle_color (6582) because '_' (95) is below 'c' (99).
         */
        public static final int SwitchButton_sb_background = 6567;
        public static final int SwitchButton_sb_border_width = 6568;
        public static final int SwitchButton_sb_button_color = 6569;
        public static final int SwitchButton_sb_checked = 6570;
        public static final int SwitchButton_sb_checked_color = 6571;
        public static final int SwitchButton_sb_checkline_color = 6572;
        public static final int SwitchButton_sb_checkline_width = 6573;
        public static final int SwitchButton_sb_effect_duration = 6574;
        public static final int SwitchButton_sb_enable_effect = 6575;
        public static final int SwitchButton_sb_shadow_color = 6576;
        public static final int SwitchButton_sb_shadow_effect = 6577;
        public static final int SwitchButton_sb_shadow_offset = 6578;
        public static final int SwitchButton_sb_shadow_radius = 6579;
        public static final int SwitchButton_sb_show_indicator = 6580;
        public static final int SwitchButton_sb_uncheck_color = 6581;
        public static final int SwitchButton_sb_uncheckcircle_color = 6582;
        public static final int SwitchButton_sb_uncheckcircle_radius = 6583;
        public static final int SwitchButton_sb_uncheckcircle_width = 6584;
        /**
         * SwitchCompat_ holds fourteen values, 6585 to 6598; its three android_ entries come
         * first.
         */
        public static final int SwitchCompat_android_textOff = 6585;
        public static final int SwitchCompat_android_textOn = 6586;
        public static final int SwitchCompat_android_thumb = 6587;
        public static final int SwitchCompat_showText = 6588;
        public static final int SwitchCompat_splitTrack = 6589;
        public static final int SwitchCompat_switchMinWidth = 6590;
        public static final int SwitchCompat_switchPadding = 6591;
        public static final int SwitchCompat_switchTextAppearance = 6592;
        public static final int SwitchCompat_thumbTextPadding = 6593;
        public static final int SwitchCompat_thumbTint = 6594;
            /**
             * The members are indented deeper from here to the end of the class. Java ignores
             * indentation, so these constants still belong to styleable up to its closing brace.
             */
            public static final int SwitchCompat_thumbTintMode = 6595;
            public static final int SwitchCompat_track = 6596;
            public static final int SwitchCompat_trackTint = 6597;
            public static final int SwitchCompat_trackTintMode = 6598;
            /**
             * SwitchMaterial_ takes 6599 and is the last of the groups beginning with "Switch".
             */
            public static final int SwitchMaterial_useMaterialThemeColors = 6599;
            /**
             * TSTextureView2_ takes 6600 to 6603. It comes after SwitchMaterial_ and before
             * TabItem_ because upper-case 'S' (83) at the second character is below lower-case 'a'
             * (97).
             */
            public static final int TSTextureView2_scaleMode2 = 6600;
            public static final int TSTextureView2_video_background2 = 6601;
            public static final int TSTextureView2_video_height2 = 6602;
            public static final int TSTextureView2_video_width2 = 6603;
            /**
             * TabItem_ takes 6604 to 6606, before TabLayout_, because 'I' (73) is below 'L' (76).
             */
            public static final int TabItem_android_icon = 6604;
            public static final int TabItem_android_layout = 6605;
            public static final int TabItem_android_text = 6606;
            /**
             * TabLayout_ holds 31 values, 6607 to 6637. draw_divider_enable and the three
             * indicator_ entries take 6607 to 6610, ahead of the tab attributes. tab_title_color
             * (6636) and tab_title_size (6637) come after tabUnboundedRipple (6635) because '_'
             * (95) is above 'U' (85).
             */
            public static final int TabLayout_draw_divider_enable = 6607;
            public static final int TabLayout_indicator_color = 6608;
            public static final int TabLayout_indicator_height = 6609;
            public static final int TabLayout_indicator_width = 6610;
            public static final int TabLayout_tabBackground = 6611;
            public static final int TabLayout_tabContentStart = 6612;
            public static final int TabLayout_tabGravity = 6613;
            public static final int TabLayout_tabIconTint = 6614;
            public static final int TabLayout_tabIconTintMode = 6615;
            public static final int TabLayout_tabIndicator = 6616;
            public static final int TabLayout_tabIndicatorAnimationDuration = 6617;
            public static final int TabLayout_tabIndicatorColor = 6618;
            public static final int TabLayout_tabIndicatorFullWidth = 6619;
            public static final int TabLayout_tabIndicatorGravity = 6620;
            public static final int TabLayout_tabIndicatorHeight = 6621;
            public static final int TabLayout_tabInlineLabel = 6622;
            public static final int TabLayout_tabMaxWidth = 6623;
            public static final int TabLayout_tabMinWidth = 6624;
            public static final int TabLayout_tabMode = 6625;
            public static final int TabLayout_tabPadding = 6626;
            public static final int TabLayout_tabPaddingBottom = 6627;
            public static final int TabLayout_tabPaddingEnd = 6628;
            public static final int TabLayout_tabPaddingStart = 6629;
            public static final int TabLayout_tabPaddingTop = 6630;
            public static final int TabLayout_tabRippleColor = 6631;
            public static final int TabLayout_tabSelectedTextColor = 6632;
            public static final int TabLayout_tabTextAppearance = 6633;
            public static final int TabLayout_tabTextColor = 6634;
            public static final int TabLayout_tabUnboundedRipple = 6635;
            public static final int TabLayout_tab_title_color = 6636;
            public static final int TabLayout_tab_title_size = 6637;
            /**
             * TaurusHeader_ takes 6638, and TextAppearance_ follows with sixteen values, 6639 to
             * 6654. 'a' is below 'e' at the second character.
             */
            public static final int TaurusHeader_thPrimaryColor = 6638;
            public static final int TextAppearance_android_fontFamily = 6639;
            public static final int TextAppearance_android_shadowColor = 6640;
            public static final int TextAppearance_android_shadowDx = 6641;
            public static final int TextAppearance_android_shadowDy = 6642;
            public static final int TextAppearance_android_shadowRadius = 6643;
            public static final int TextAppearance_android_textColor = 6644;
            public static final int TextAppearance_android_textColorHint = 6645;
            public static final int TextAppearance_android_textColorLink = 6646;
            public static final int TextAppearance_android_textFontWeight = 6647;
            public static final int TextAppearance_android_textSize = 6648;
            public static final int TextAppearance_android_textStyle = 6649;
            public static final int TextAppearance_android_typeface = 6650;
            /**
             * TextAppearance_fontFamily (6651) and TextAppearance_android_fontFamily (6639) are
             * separate constants twelve apart; the android_ form sorts first.
             */
            public static final int TextAppearance_fontFamily = 6651;
            public static final int TextAppearance_fontVariationSettings = 6652;
            public static final int TextAppearance_textAllCaps = 6653;
            public static final int TextAppearance_textLocale = 6654;
            /**
             * TextEffects_ holds fourteen values, 6655 to 6668, after TextAppearance_, because 'E'
             * (69) is above 'A' (65).
             */
            public static final int TextEffects_android_fontFamily = 6655;
            public static final int TextEffects_android_shadowColor = 6656;
            public static final int TextEffects_android_shadowDx = 6657;
            public static final int TextEffects_android_shadowDy = 6658;
            public static final int TextEffects_android_shadowRadius = 6659;
            public static final int TextEffects_android_text = 6660;
            public static final int TextEffects_android_textSize = 6661;
            public static final int TextEffects_android_textStyle = 6662;
            public static final int TextEffects_android_typeface = 6663;
            public static final int TextEffects_borderRound = 6664;
            public static final int TextEffects_borderRoundPercent = 6665;
            public static final int TextEffects_textFillColor = 6666;
            public static final int TextEffects_textOutlineColor = 6667;
            public static final int TextEffects_textOutlineThickness = 6668;
            /**
             * TextInputLayout_ holds fifty values, 6669 to 6718 (6718 - 6669 + 1 = 50). The two
             * android_ entries take 6669 and 6670 and the box entries start at 6671.
             */
            public static final int TextInputLayout_android_hint = 6669;
            public static final int TextInputLayout_android_textColorHint = 6670;
            public static final int TextInputLayout_boxBackgroundColor = 6671;
            public static final int TextInputLayout_boxBackgroundMode = 6672;
            public static final int TextInputLayout_boxCollapsedPaddingTop = 6673;
            public static final int TextInputLayout_boxCornerRadiusBottomEnd = 6674;
            public static final int TextInputLayout_boxCornerRadiusBottomStart = 6675;
            public static final int TextInputLayout_boxCornerRadiusTopEnd = 6676;
            public static final int TextInputLayout_boxCornerRadiusTopStart = 6677;
            public static final int TextInputLayout_boxStrokeColor = 6678;
            public static final int TextInputLayout_boxStrokeWidth = 6679;
            public static final int TextInputLayout_boxStrokeWidthFocused = 6680;
            public static final int TextInputLayout_counterEnabled = 6681;
            public static final int TextInputLayout_counterMaxLength = 6682;
            public static final int TextInputLayout_counterOverflowTextAppearance = 6683;
            public static final int TextInputLayout_counterOverflowTextColor = 6684;
            public static final int TextInputLayout_counterTextAppearance = 6685;
            public static final int TextInputLayout_counterTextColor = 6686;
            public static final int TextInputLayout_endIconCheckable = 6687;
            public static final int TextInputLayout_endIconContentDescription = 6688;
            public static final int TextInputLayout_endIconDrawable = 6689;
            public static final int TextInputLayout_endIconMode = 6690;
            public static final int TextInputLayout_endIconTint = 6691;
            public static final int TextInputLayout_endIconTintMode = 6692;
            public static final int TextInputLayout_errorEnabled = 6693;
            public static final int TextInputLayout_errorIconDrawable = 6694;
            public static final int TextInputLayout_errorIconTint = 6695;
            public static final int TextInputLayout_errorIconTintMode = 6696;
            public static final int TextInputLayout_errorTextAppearance = 6697;
            public static final int TextInputLayout_errorTextColor = 6698;
            public static final int TextInputLayout_helperText = 6699;
            public static final int TextInputLayout_helperTextEnabled = 6700;
            public static final int TextInputLayout_helperTextTextAppearance = 6701;
            public static final int TextInputLayout_helperTextTextColor = 6702;
            public static final int TextInputLayout_hintAnimationEnabled = 6703;
            public static final int TextInputLayout_hintEnabled = 6704;
            public static final int TextInputLayout_hintTextAppearance = 6705;
            public static final int TextInputLayout_hintTextColor = 6706;
            public static final int TextInputLayout_passwordToggleContentDescription = 6707;
            public static final int TextInputLayout_passwordToggleDrawable = 6708;
            public static final int TextInputLayout_passwordToggleEnabled = 6709;
            public static final int TextInputLayout_passwordToggleTint = 6710;
            public static final int TextInputLayout_passwordToggleTintMode = 6711;
            public static final int TextInputLayout_shapeAppearance = 6712;
            public static final int TextInputLayout_shapeAppearanceOverlay = 6713;
            public static final int TextInputLayout_startIconCheckable = 6714;
            public static final int TextInputLayout_startIconContentDescription = 6715;
            public static final int TextInputLayout_startIconDrawable = 6716;
            public static final int TextInputLayout_startIconTint = 6717;
            public static final int TextInputLayout_startIconTintMode = 6718;
            /**
             * Theme_ holds 108 values, 6719 to 6826 (6826 - 6719 + 1 = 108), the largest group
             * after the four Constraint groups.
             */
            public static final int Theme_actionBarDivider = 6719;
            public static final int Theme_actionBarItemBackground = 6720;
            public static final int Theme_actionBarPopupTheme = 6721;
            public static final int Theme_actionBarSize = 6722;
            public static final int Theme_actionBarSplitStyle = 6723;
            public static final int Theme_actionBarStyle = 6724;
            public static final int Theme_actionBarTabBarStyle = 6725;
            public static final int Theme_actionBarTabStyle = 6726;
            public static final int Theme_actionBarTabTextStyle = 6727;
            public static final int Theme_actionBarTheme = 6728;
            public static final int Theme_actionBarWidgetTheme = 6729;
            public static final int Theme_actionButtonStyle = 6730;
            public static final int Theme_actionDropDownStyle = 6731;
            public static final int Theme_actionMenuTextAppearance = 6732;
            public static final int Theme_actionMenuTextColor = 6733;
            public static final int Theme_actionModeBackground = 6734;
            public static final int Theme_actionModeCloseButtonStyle = 6735;
            public static final int Theme_actionModeCloseDrawable = 6736;
            public static final int Theme_actionModeCopyDrawable = 6737;
            public static final int Theme_actionModeCutDrawable = 6738;
            public static final int Theme_actionModeFindDrawable = 6739;
            public static final int Theme_actionModePasteDrawable = 6740;
            public static final int Theme_actionModePopupWindowStyle = 6741;
            public static final int Theme_actionModeSelectAllDrawable = 6742;
            public static final int Theme_actionModeShareDrawable = 6743;
            public static final int Theme_actionModeSplitBackground = 6744;
            public static final int Theme_actionModeStyle = 6745;
            public static final int Theme_actionModeWebSearchDrawable = 6746;
            public static final int Theme_actionOverflowButtonStyle = 6747;
            public static final int Theme_actionOverflowMenuStyle = 6748;
            public static final int Theme_activityChooserViewStyle = 6749;
            public static final int Theme_alertDialogButtonGroupStyle = 6750;
            public static final int Theme_alertDialogCenterButtons = 6751;
            public static final int Theme_alertDialogStyle = 6752;
            public static final int Theme_alertDialogTheme = 6753;
            /**
             * Theme_android_windowAnimationStyle sits in the middle of the run at 6754, not at its
             * start, because the Theme_ attributes beginning with 'ac' and 'al' sort below 'an'.
             */
            public static final int Theme_android_windowAnimationStyle = 6754;
            public static final int Theme_android_windowIsFloating = 6755;
            public static final int Theme_autoCompleteTextViewStyle = 6756;
            public static final int Theme_borderlessButtonStyle = 6757;
            public static final int Theme_buttonBarButtonStyle = 6758;
            public static final int Theme_buttonBarNegativeButtonStyle = 6759;
            public static final int Theme_buttonBarNeutralButtonStyle = 6760;
            public static final int Theme_buttonBarPositiveButtonStyle = 6761;
            public static final int Theme_buttonBarStyle = 6762;
            public static final int Theme_buttonStyle = 6763;
            public static final int Theme_buttonStyleSmall = 6764;
            public static final int Theme_checkboxStyle = 6765;
            public static final int Theme_checkedTextViewStyle = 6766;
            public static final int Theme_colorAccent = 6767;
            public static final int Theme_colorButtonNormal = 6768;
            public static final int Theme_colorControlActivated = 6769;
            public static final int Theme_colorControlHighlight = 6770;
            public static final int Theme_colorControlNormal = 6771;
            public static final int Theme_colorPrimary = 6772;
            public static final int Theme_colorPrimaryDark = 6773;
            public static final int Theme_colorSwitchThumbNormal = 6774;
            public static final int Theme_controlBackground = 6775;
            public static final int Theme_dialogPreferredPadding = 6776;
            public static final int Theme_dialogTheme = 6777;
            public static final int Theme_dividerHorizontal = 6778;
            public static final int Theme_dividerVertical = 6779;
            public static final int Theme_dropDownListViewStyle = 6780;
            public static final int Theme_dropdownListPreferredItemHeight = 6781;
            public static final int Theme_editTextBackground = 6782;
            public static final int Theme_editTextColor = 6783;
            public static final int Theme_editTextStyle = 6784;
            public static final int Theme_homeAsUpIndicator = 6785;
            public static final int Theme_listChoiceBackgroundIndicator = 6786;
            public static final int Theme_listDividerAlertDialog = 6787;
            public static final int Theme_listPopupWindowStyle = 6788;
            public static final int Theme_listPreferredItemHeight = 6789;
            public static final int Theme_listPreferredItemHeightLarge = 6790;
            public static final int Theme_listPreferredItemHeightSmall = 6791;
            public static final int Theme_listPreferredItemPaddingLeft = 6792;
            public static final int Theme_listPreferredItemPaddingRight = 6793;
            public static final int Theme_panelBackground = 6794;
            public static final int Theme_panelMenuListTheme = 6795;
            public static final int Theme_panelMenuListWidth = 6796;
            public static final int Theme_popupMenuStyle = 6797;
            public static final int Theme_popupWindowStyle = 6798;
            public static final int Theme_radioButtonStyle = 6799;
            public static final int Theme_ratingBarStyle = 6800;
            public static final int Theme_searchViewStyle = 6801;
            public static final int Theme_selectableItemBackground = 6802;
            public static final int Theme_selectableItemBackgroundBorderless = 6803;
            public static final int Theme_spinnerDropDownItemStyle = 6804;
            public static final int Theme_spinnerStyle = 6805;
            public static final int Theme_switchStyle = 6806;
            public static final int Theme_textAppearanceLargePopupMenu = 6807;
            public static final int Theme_textAppearanceListItem = 6808;
            public static final int Theme_textAppearanceListItemSmall = 6809;
            public static final int Theme_textAppearanceSearchResultSubtitle = 6810;
            public static final int Theme_textAppearanceSearchResultTitle = 6811;
            public static final int Theme_textAppearanceSmallPopupMenu = 6812;
            public static final int Theme_textColorAlertDialogListItem = 6813;
            public static final int Theme_textColorSearchUrl = 6814;
            public static final int Theme_toolbarNavigationButtonStyle = 6815;
            public static final int Theme_toolbarStyle = 6816;
            public static final int Theme_windowActionBar = 6817;
            public static final int Theme_windowActionBarOverlay = 6818;
            public static final int Theme_windowActionModeOverlay = 6819;
            public static final int Theme_windowFixedHeightMajor = 6820;
            public static final int Theme_windowFixedHeightMinor = 6821;
            public static final int Theme_windowFixedWidthMajor = 6822;
            public static final int Theme_windowFixedWidthMinor = 6823;
            public static final int Theme_windowMinWidthMajor = 6824;
            public static final int Theme_windowMinWidthMinor = 6825;
            public static final int Theme_windowNoTitle = 6826;
            /**
             * ThemeEnforcement_ takes 6827 to 6829, after Theme_, because Theme is its prefix.
             */
            public static final int ThemeEnforcement_android_textAppearance = 6827;
            public static final int ThemeEnforcement_enforceMaterialTheme = 6828;
            public static final int ThemeEnforcement_enforceTextAppearance = 6829;
            /**
             * TimeRulerView_ holds 36 values, 6830 to 6865 (6865 - 6830 + 1 = 36), sorted by name
             * as spelled here.
             */
            public static final int TimeRulerView_bgColor = 6830;
            public static final int TimeRulerView_centerLineColor = 6831;
            public static final int TimeRulerView_centerLineSize = 6832;
            public static final int TimeRulerView_clipColor = 6833;
            public static final int TimeRulerView_clipIndicatorColor = 6834;
            public static final int TimeRulerView_clipIndicatorWidth = 6835;
            public static final int TimeRulerView_currTimeTextColor = 6836;
            public static final int TimeRulerView_currTimeTextGap = 6837;
            public static final int TimeRulerView_currTimeTextSize = 6838;
            public static final int TimeRulerView_gradationColor = 6839;
            public static final int TimeRulerView_gradationTextColor = 6840;
            public static final int TimeRulerView_gradationTextGap = 6841;
            public static final int TimeRulerView_gradationTextSize = 6842;
            public static final int TimeRulerView_gradationWidth = 6843;
            public static final int TimeRulerView_hourLen = 6844;
            public static final int TimeRulerView_indicatorLineColor = 6845;
            public static final int TimeRulerView_indicatorLineWidth = 6846;
            public static final int TimeRulerView_isDrawOneDay = 6847;
            public static final int TimeRulerView_largeRulerLineHeight = 6848;
            public static final int TimeRulerView_largeRulerLineWidth = 6849;
            public static final int TimeRulerView_minuteLen = 6850;
            public static final int TimeRulerView_partBgColor = 6851;
            public static final int TimeRulerView_partColor = 6852;
            public static final int TimeRulerView_partGradationGap = 6853;
            public static final int TimeRulerView_partWidth = 6854;
            public static final int TimeRulerView_rulerLineColor = 6855;
            public static final int TimeRulerView_rulerTextColor = 6856;
            public static final int TimeRulerView_rulerTextSize = 6857;
            /**
             * samllRulerLineHeight (6858) and samllRulerLineWidth (6859) fall between
             * rulerTextSize (6857) and secondLen (6860) by their spelling, since 'sa' sorts below
             * 'se'.
             */
            public static final int TimeRulerView_samllRulerLineHeight = 6858;
            public static final int TimeRulerView_samllRulerLineWidth = 6859;
            public static final int TimeRulerView_secondLen = 6860;
            public static final int TimeRulerView_selectTimeAreaColor = 6861;
            public static final int TimeRulerView_selectTimeBorderColor = 6862;
            public static final int TimeRulerView_selectTimeBorderSize = 6863;
            public static final int TimeRulerView_vedioAreaColor = 6864;
            public static final int TimeRulerView_viewBackgroundColor = 6865;
            /**
             * TitleBar_ takes ten values, 6866 to 6875. TitleBar_title (6874) is a separate
             * constant from Toolbar_title (6897) and CollapsingToolbarLayout_title (5420).
             */
            public static final int TitleBar_divider_enable = 6866;
            public static final int TitleBar_menu_icon = 6867;
            public static final int TitleBar_menu_title = 6868;
            public static final int TitleBar_menu_title_color = 6869;
            public static final int TitleBar_nav_enable = 6870;
            public static final int TitleBar_nav_icon = 6871;
            public static final int TitleBar_nav_title = 6872;
            public static final int TitleBar_nav_title_color = 6873;
            public static final int TitleBar_title = 6874;
            public static final int TitleBar_title_color = 6875;
            /**
             * Toolbar_ holds thirty values, 6876 to 6905. titleMargin (6898) precedes its Bottom,
             * End, Start and Top forms, and titleMargins (6903) comes after them because 's' is
             * above every upper-case letter.
             */
            public static final int Toolbar_android_gravity = 6876;
            public static final int Toolbar_android_minHeight = 6877;
            public static final int Toolbar_buttonGravity = 6878;
            public static final int Toolbar_collapseContentDescription = 6879;
            public static final int Toolbar_collapseIcon = 6880;
            public static final int Toolbar_contentInsetEnd = 6881;
            public static final int Toolbar_contentInsetEndWithActions = 6882;
            public static final int Toolbar_contentInsetLeft = 6883;
            public static final int Toolbar_contentInsetRight = 6884;
            public static final int Toolbar_contentInsetStart = 6885;
            public static final int Toolbar_contentInsetStartWithNavigation = 6886;
            public static final int Toolbar_logo = 6887;
            public static final int Toolbar_logoDescription = 6888;
            public static final int Toolbar_maxButtonHeight = 6889;
            public static final int Toolbar_menu = 6890;
            public static final int Toolbar_navigationContentDescription = 6891;
            public static final int Toolbar_navigationIcon = 6892;
            public static final int Toolbar_popupTheme = 6893;
            public static final int Toolbar_subtitle = 6894;
            public static final int Toolbar_subtitleTextAppearance = 6895;
            public static final int Toolbar_subtitleTextColor = 6896;
            public static final int Toolbar_title = 6897;
            public static final int Toolbar_titleMargin = 6898;
            public static final int Toolbar_titleMarginBottom = 6899;
            public static final int Toolbar_titleMarginEnd = 6900;
            public static final int Toolbar_titleMarginStart = 6901;
            public static final int Toolbar_titleMarginTop = 6902;
            public static final int Toolbar_titleMargins = 6903;
            public static final int Toolbar_titleTextAppearance = 6904;
            public static final int Toolbar_titleTextColor = 6905;
            /**
             * Transform_ takes twelve values, 6906 to 6917, and Transition_ follows with eleven,
             * 6918 to 6928; 'f' is below 'i' at the sixth character.
             */
            public static final int Transform_android_elevation = 6906;
            public static final int Transform_android_rotation = 6907;
            public static final int Transform_android_rotationX = 6908;
            public static final int Transform_android_rotationY = 6909;
            public static final int Transform_android_scaleX = 6910;
            public static final int Transform_android_scaleY = 6911;
            public static final int Transform_android_transformPivotX = 6912;
            public static final int Transform_android_transformPivotY = 6913;
            public static final int Transform_android_translationX = 6914;
            public static final int Transform_android_translationY = 6915;
            public static final int Transform_android_translationZ = 6916;
            public static final int Transform_transformPivotTarget = 6917;
            public static final int Transition_android_id = 6918;
            public static final int Transition_autoTransition = 6919;
            public static final int Transition_constraintSetEnd = 6920;
            public static final int Transition_constraintSetStart = 6921;
            public static final int Transition_duration = 6922;
            public static final int Transition_layoutDuringTransition = 6923;
            public static final int Transition_motionInterpolator = 6924;
            public static final int Transition_pathMotionArc = 6925;
            public static final int Transition_staggered = 6926;
            public static final int Transition_transitionDisable = 6927;
            public static final int Transition_transitionFlags = 6928;
            /**
             * UISwitchButton_ takes 6929 and 6930, VMSPlayerView_ takes 6931 and Variant_ follows
             * at 6932. Both upper-case second letters sort below the lower-case 'a' in Variant.
             */
            public static final int UISwitchButton_sbHeight = 6929;
            public static final int UISwitchButton_sbWidth = 6930;
            public static final int VMSPlayerView_scaleMode = 6931;
            /**
             * Variant_ takes 6932 to 6936. Its last value, region_widthMoreThan at 6936, is
             * followed by ViewBackgroundHelper_android_background at 6942, so the five values from
             * 6937 to 6941 are used by no constant.
             */
            public static final int Variant_constraints = 6932;
            public static final int Variant_region_heightLessThan = 6933;
            public static final int Variant_region_heightMoreThan = 6934;
            public static final int Variant_region_widthLessThan = 6935;
            public static final int Variant_region_widthMoreThan = 6936;
            /**
             * ViewBackgroundHelper_ takes 6942 to 6944 and starts the final unbroken run, which
             * reaches 6956.
             */
            public static final int ViewBackgroundHelper_android_background = 6942;
            public static final int ViewBackgroundHelper_backgroundTint = 6943;
            public static final int ViewBackgroundHelper_backgroundTintMode = 6944;
            /**
             * ViewPager2_ takes 6945, and ViewStubCompat_ follows at 6946 to 6948; 'P' is below
             * 'S'.
             */
            public static final int ViewPager2_android_orientation = 6945;
            public static final int ViewStubCompat_android_id = 6946;
            public static final int ViewStubCompat_android_inflatedId = 6947;
            public static final int ViewStubCompat_android_layout = 6948;
            /**
             * ViewTransition_ takes 6949 to 6956. SharedValue and SharedValueId come before
             * android_id because upper-case 'S' sorts below every lower-case letter.
             * motionInterpolator at 6956 is the highest value in this class and in the whole file.
             */
            public static final int ViewTransition_SharedValue = 6949;
            public static final int ViewTransition_SharedValueId = 6950;
            public static final int ViewTransition_android_id = 6951;
            public static final int ViewTransition_clearsTag = 6952;
            public static final int ViewTransition_duration = 6953;
            public static final int ViewTransition_ifTagNotSet = 6954;
            public static final int ViewTransition_ifTagSet = 6955;
            public static final int ViewTransition_motionInterpolator = 6956;
    }

    /**
     * integer holds 24 values, 3596 to 3619 (3619 - 3596 + 1 = 24). The first layout value is
     * 3620, one above 3619, so integer and layout together form one unbroken run from 3596 to
     * 3862.
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur = 3596;
        public static final int abc_config_activityShortDur = 3597;
        public static final int abc_max_action_buttons = 3598;
        public static final int animation_default_duration = 3599;
        public static final int app_bar_elevation_anim_duration = 3600;
        public static final int bottom_sheet_slide_duration = 3601;
        public static final int cancel_button_image_alpha = 3602;
        public static final int config_tooltipAnimTime = 3603;
        public static final int design_snackbar_text_max_lines = 3604;
        public static final int design_tab_indicator_anim_duration_ms = 3605;
        public static final int hide_password_duration = 3606;
        public static final int mtrl_badge_max_character_count = 3607;
        public static final int mtrl_btn_anim_delay_ms = 3608;
        public static final int mtrl_btn_anim_duration_ms = 3609;
        public static final int mtrl_calendar_header_orientation = 3610;
        public static final int mtrl_calendar_selection_text_lines = 3611;
        public static final int mtrl_calendar_year_selector_span = 3612;
        public static final int mtrl_card_anim_delay_ms = 3613;
        public static final int mtrl_card_anim_duration_ms = 3614;
        public static final int mtrl_chip_anim_duration = 3615;
        public static final int mtrl_tab_indicator_anim_duration_ms = 3616;
        public static final int show_password_duration = 3617;
        public static final int status_bar_notification_info_maxnum = 3618;
        /**
         * ucrop_progress_loading_anim_time is the last integer value, 3619; the next value, 3620,
         * belongs to layout's first entry.
         */
        public static final int ucrop_progress_loading_anim_time = 3619;
    }

    /**
     * layout holds 243 values, 3620 to 3862 (3862 - 3620 + 1 = 243). The entries beginning with an
     * underscore come first because '_' (95) sorts below every lower-case letter.
     */
    public static final class layout {
        /**
         * The fourteen _xpopup_ entries take 3620 to 3633. _xpopup_adapter_text (3620) comes
         * before _xpopup_adapter_text_match (3621) because of the prefix rule.
         */
        public static final int _xpopup_adapter_text = 3620;
        public static final int _xpopup_adapter_text_match = 3621;
        public static final int _xpopup_attach_impl_list = 3622;
        public static final int _xpopup_attach_popup_view = 3623;
        public static final int _xpopup_bottom_impl_list = 3624;
        public static final int _xpopup_bottom_popup_view = 3625;
        public static final int _xpopup_center_impl_confirm = 3626;
        public static final int _xpopup_center_impl_list = 3627;
        public static final int _xpopup_center_impl_loading = 3628;
        public static final int _xpopup_center_popup_view = 3629;
        public static final int _xpopup_divider = 3630;
        public static final int _xpopup_drawer_popup_view = 3631;
        public static final int _xpopup_image_viewer_popup_view = 3632;
        public static final int _xpopup_part_shadow_popup_view = 3633;
        /**
         * The abc_ entries take 3634 to 3662, 29 values in name order.
         */
        public static final int abc_action_bar_title_item = 3634;
        public static final int abc_action_bar_up_container = 3635;
        public static final int abc_action_bar_view_list_nav_layout = 3636;
        public static final int abc_action_menu_item_layout = 3637;
        public static final int abc_action_menu_layout = 3638;
        public static final int abc_action_mode_bar = 3639;
        public static final int abc_action_mode_close_item_material = 3640;
        public static final int abc_activity_chooser_view = 3641;
        public static final int abc_activity_chooser_view_list_item = 3642;
        public static final int abc_alert_dialog_button_bar_material = 3643;
        public static final int abc_alert_dialog_material = 3644;
        public static final int abc_alert_dialog_title_material = 3645;
        public static final int abc_cascading_menu_item_layout = 3646;
        public static final int abc_dialog_title_material = 3647;
        public static final int abc_expanded_menu_layout = 3648;
        public static final int abc_list_menu_item_checkbox = 3649;
        public static final int abc_list_menu_item_icon = 3650;
        public static final int abc_list_menu_item_layout = 3651;
        public static final int abc_list_menu_item_radio = 3652;
        public static final int abc_popup_menu_header_item_layout = 3653;
        public static final int abc_popup_menu_item_layout = 3654;
        public static final int abc_screen_content_include = 3655;
        public static final int abc_screen_simple = 3656;
        public static final int abc_screen_simple_overlay_action_mode = 3657;
        public static final int abc_screen_toolbar = 3658;
        public static final int abc_search_dropdown_item_icons_2line = 3659;
        public static final int abc_search_view = 3660;
        public static final int abc_select_dialog_material = 3661;
        public static final int abc_tooltip = 3662;
        /**
         * The activity_ entries take 3663 to 3675. activity_video_play (3673) comes before
         * activity_video_play_lib (3674) because of the prefix rule, and activity_vms_setting
         * (3675) follows.
         */
        public static final int activity_change_password = 3663;
        public static final int activity_channel_picker = 3664;
        public static final int activity_channel_search = 3665;
        public static final int activity_flow_statistics = 3666;
        public static final int activity_image_brower = 3667;
        public static final int activity_image_manage = 3668;
        public static final int activity_push_setting = 3669;
        public static final int activity_single_monitor = 3670;
        public static final int activity_single_play_back = 3671;
        public static final int activity_video_control_guide = 3672;
        public static final int activity_video_play = 3673;
        public static final int activity_video_play_lib = 3674;
        public static final int activity_vms_setting = 3675;
        public static final int agentweb_error_page = 3676;
        public static final int album_fragment_image_picker = 3677;
        public static final int album_list_item_folder = 3678;
        public static final int album_list_item_image = 3679;
        public static final int brvah_quick_view_load_more = 3680;
        public static final int common_progress_dialog_layout = 3681;
        public static final int content_main = 3682;
        public static final int custom_dialog = 3683;
        /**
         * The design_ entries take 3684 to 3698; the design_navigation_ entries among them run
         * from 3691 to 3696.
         */
        public static final int design_bottom_navigation_item = 3684;
        public static final int design_bottom_sheet_dialog = 3685;
        public static final int design_layout_snackbar = 3686;
        public static final int design_layout_snackbar_include = 3687;
        public static final int design_layout_tab_icon = 3688;
        public static final int design_layout_tab_text = 3689;
        public static final int design_menu_item_action_area = 3690;
        public static final int design_navigation_item = 3691;
        public static final int design_navigation_item_header = 3692;
        public static final int design_navigation_item_separator = 3693;
        public static final int design_navigation_item_subheader = 3694;
        public static final int design_navigation_menu = 3695;
        public static final int design_navigation_menu_item = 3696;
        public static final int design_text_input_end_icon = 3697;
        public static final int design_text_input_start_icon = 3698;
        /**
         * dialog_confirm (3699) comes before dialog_confirm_with_tips (3700) because of the prefix
         * rule. dialog_time_picker and dialog_waiting follow at 3701 and 3702.
         */
        public static final int dialog_confirm = 3699;
        public static final int dialog_confirm_with_tips = 3700;
        public static final int dialog_time_picker = 3701;
        public static final int dialog_waiting = 3702;
        public static final int edit_layout_view = 3703;
        public static final int fi_video_surface = 3704;
        public static final int fl_video_player = 3705;
        /**
         * The fragment_ entries take eighteen values, 3706 to 3723. fragment_bottom_ names take
         * 3706 to 3713 ahead of fragment_channel_list because 'b' is below 'c'.
         */
        public static final int fragment_bottom_capture_mode = 3706;
        public static final int fragment_bottom_choose_sharpness = 3707;
        public static final int fragment_bottom_choose_window_count = 3708;
        public static final int fragment_bottom_org_type = 3709;
        public static final int fragment_bottom_picker = 3710;
        public static final int fragment_bottom_playback_source = 3711;
        public static final int fragment_bottom_ptz_control_speed = 3712;
        public static final int fragment_bottom_time_picker = 3713;
        public static final int fragment_channel_list = 3714;
        public static final int fragment_history_list = 3715;
        public static final int fragment_monitor = 3716;
        public static final int fragment_play_speed_choose = 3717;
        public static final int fragment_playback = 3718;
        public static final int fragment_preset_lanscape = 3719;
        public static final int fragment_preset_portrait = 3720;
        public static final int fragment_single_monitor = 3721;
        public static final int fragment_single_playback = 3722;
        public static final int fragment_video_controller = 3723;
        public static final int include_pickerview_topbar = 3724;
        public static final int include_toolbar = 3725;
        public static final int item_bottom_choice_list = 3726;
        public static final int layout_basepickerview = 3727;
        public static final int layout_loading_error = 3728;
        public static final int layout_loading_view = 3729;
        public static final int list_item_channel_search_history = 3730;
        public static final int list_item_image_manage = 3731;
        public static final int list_item_monitor_channel = 3732;
        public static final int list_item_monitor_location = 3733;
        public static final int list_item_preset_landscape = 3734;
        public static final int list_item_window = 3735;
        public static final int loading_error = 3736;
        public static final int loading_view = 3737;
        /**
         * The mtrl_ entries take 3738 to 3765 (28 values), with the alert, calendar, layout and
         * picker names in that order.
         */
        public static final int mtrl_alert_dialog = 3738;
        public static final int mtrl_alert_dialog_actions = 3739;
        public static final int mtrl_alert_dialog_title = 3740;
        public static final int mtrl_alert_select_dialog_item = 3741;
        public static final int mtrl_alert_select_dialog_multichoice = 3742;
        public static final int mtrl_alert_select_dialog_singlechoice = 3743;
        public static final int mtrl_calendar_day = 3744;
        public static final int mtrl_calendar_day_of_week = 3745;
        public static final int mtrl_calendar_days_of_week = 3746;
        public static final int mtrl_calendar_horizontal = 3747;
        public static final int mtrl_calendar_month = 3748;
        public static final int mtrl_calendar_month_labeled = 3749;
        public static final int mtrl_calendar_month_navigation = 3750;
        public static final int mtrl_calendar_months = 3751;
        public static final int mtrl_calendar_vertical = 3752;
        public static final int mtrl_calendar_year = 3753;
        public static final int mtrl_layout_snackbar = 3754;
        public static final int mtrl_layout_snackbar_include = 3755;
        public static final int mtrl_picker_actions = 3756;
        public static final int mtrl_picker_dialog = 3757;
        public static final int mtrl_picker_fullscreen = 3758;
        public static final int mtrl_picker_header_dialog = 3759;
        public static final int mtrl_picker_header_fullscreen = 3760;
        public static final int mtrl_picker_header_selection_text = 3761;
        public static final int mtrl_picker_header_title_text = 3762;
        public static final int mtrl_picker_header_toggle = 3763;
        public static final int mtrl_picker_text_input_date = 3764;
        public static final int mtrl_picker_text_input_date_range = 3765;
        /**
         * The notification_ entries take sixteen values, 3766 to 3781.
         */
        public static final int notification_action = 3766;
        public static final int notification_action_tombstone = 3767;
        public static final int notification_media_action = 3768;
        public static final int notification_media_cancel_action = 3769;
        public static final int notification_template_big_media = 3770;
        public static final int notification_template_big_media_custom = 3771;
        public static final int notification_template_big_media_narrow = 3772;
        public static final int notification_template_big_media_narrow_custom = 3773;
        public static final int notification_template_custom_big = 3774;
        public static final int notification_template_icon_group = 3775;
        public static final int notification_template_lines = 3776;
        public static final int notification_template_lines_media = 3777;
        public static final int notification_template_media = 3778;
        public static final int notification_template_media_custom = 3779;
        public static final int notification_template_part_chronometer = 3780;
        public static final int notification_template_part_time = 3781;
        public static final int pager_image_brower = 3782;
        /**
         * The picker_ entries take 3783 to 3799, before pickerview_options (3800) and
         * pickerview_time (3801), because '_' (95) is below 'v' (118) at the seventh character.
         */
        public static final int picker_activity_crop = 3783;
        public static final int picker_activity_crop_cover = 3784;
        public static final int picker_activity_fragment_wrapper = 3785;
        public static final int picker_activity_multi_crop = 3786;
        public static final int picker_activity_multipick = 3787;
        public static final int picker_activity_preview = 3788;
        public static final int picker_default_bottombar = 3789;
        public static final int picker_default_titlebar = 3790;
        public static final int picker_folder_item = 3791;
        public static final int picker_image_grid_item = 3792;
        public static final int picker_item = 3793;
        public static final int picker_item_camera = 3794;
        public static final int picker_item_image_set = 3795;
        public static final int picker_item_root = 3796;
        public static final int picker_redbook_titlebar = 3797;
        public static final int picker_wx_crop_titlebar = 3798;
        public static final int picker_wx_preview_bottombar = 3799;
        public static final int pickerview_options = 3800;
        public static final int pickerview_time = 3801;
        public static final int picture_camera_view = 3802;
        public static final int place_holder_collection = 3803;
        public static final int place_holder_img = 3804;
        public static final int place_holder_search = 3805;
        public static final int player_layout_center_window = 3806;
        public static final int player_layout_standard_controller = 3807;
        public static final int player_layout_status_view = 3808;
        public static final int pop_bottom_list = 3809;
        public static final int pop_choice = 3810;
        public static final int pop_compulsory = 3811;
        public static final int popup_window_intercom_tips = 3812;
        public static final int preset_name_dialog = 3813;
        /**
         * The ps_ entries take 22 values, 3814 to 3835. ps_item_grid_ names take 3825 to 3828 in
         * the order audio, camera, image, video.
         */
        public static final int ps_activity_container = 3814;
        public static final int ps_album_folder_item = 3815;
        public static final int ps_alert_dialog = 3816;
        public static final int ps_bottom_nav_bar = 3817;
        public static final int ps_common_dialog = 3818;
        public static final int ps_complete_selected_layout = 3819;
        public static final int ps_custom_preview_image = 3820;
        public static final int ps_dialog_camera_selected = 3821;
        public static final int ps_empty = 3822;
        public static final int ps_fragment_preview = 3823;
        public static final int ps_fragment_selector = 3824;
        public static final int ps_item_grid_audio = 3825;
        public static final int ps_item_grid_camera = 3826;
        public static final int ps_item_grid_image = 3827;
        public static final int ps_item_grid_video = 3828;
        public static final int ps_preview_audio = 3829;
        public static final int ps_preview_gallery_item = 3830;
        public static final int ps_preview_image = 3831;
        public static final int ps_preview_video = 3832;
        public static final int ps_remind_dialog = 3833;
        public static final int ps_title_bar = 3834;
        public static final int ps_window_folder = 3835;
        public static final int select_dialog_item_material = 3836;
        public static final int select_dialog_multichoice_material = 3837;
        public static final int select_dialog_singlechoice_material = 3838;
        public static final int support_simple_spinner_dropdown_item = 3839;
        /**
         * The test_ entries take 3840 to 3846, and the text_view_ entries take 3847 to 3851. text_
         * sorts after test_ because 'x' is above 's'.
         */
        public static final int test_action_chip = 3840;
        public static final int test_design_checkbox = 3841;
        public static final int test_reflow_chipgroup = 3842;
        public static final int test_toolbar = 3843;
        public static final int test_toolbar_custom_background = 3844;
        public static final int test_toolbar_elevation = 3845;
        public static final int test_toolbar_surface = 3846;
        public static final int text_view_with_line_height_from_appearance = 3847;
        public static final int text_view_with_line_height_from_layout = 3848;
        public static final int text_view_with_line_height_from_style = 3849;
        public static final int text_view_with_theme_line_height = 3850;
        public static final int text_view_without_line_height = 3851;
        /**
         * The ucrop_ entries take nine values, 3852 to 3860.
         */
        public static final int ucrop_activity_multiple = 3852;
        public static final int ucrop_activity_photobox = 3853;
        public static final int ucrop_aspect_ratio = 3854;
        public static final int ucrop_controls = 3855;
        public static final int ucrop_fragment_photobox = 3856;
        public static final int ucrop_gallery_adapter_item = 3857;
        public static final int ucrop_layout_rotate_wheel = 3858;
        public static final int ucrop_layout_scale_wheel = 3859;
        public static final int ucrop_view = 3860;
        public static final int video_controller_view_layout = 3861;
        /**
         * video_time_select_layout is the highest layout value, 3862. The next value used anywhere
         * in the file is 5316, the first styleable constant.
         */
        public static final int video_time_select_layout = 3862;
    }

    /**
     * Holds 200 constants numbered 2695 to 2894 with no gaps. Count check: 2894 - 2695 + 1 = 200.
     * This range sits entirely below the other two classes, so no id value can equal an integer or
     * layout value.
     */
    public static final class id {
        /**
         * The seventeen upper-case names take 2695 to 2711, ahead of every lower-case name,
         * because upper-case letters sort below lower-case ones. Translate (2711) therefore still
         * precedes accelerate (2712).
         */
        public static final int BOTTOM_END = 2695;
        public static final int BOTTOM_START = 2696;
        public static final int BaseQuickAdapter_databinding_support = 2697;
        public static final int BaseQuickAdapter_dragging_support = 2698;
        public static final int BaseQuickAdapter_swiping_support = 2699;
        public static final int BaseQuickAdapter_viewholder_support = 2700;
        public static final int FixedBehind = 2701;
        public static final int FixedFront = 2702;
        public static final int MatchLayout = 2703;
        public static final int NO_DEBUG = 2704;
        public static final int SHOW_ALL = 2705;
        public static final int SHOW_PATH = 2706;
        public static final int SHOW_PROGRESS = 2707;
        public static final int Scale = 2708;
        public static final int TOP_END = 2709;
        public static final int TOP_START = 2710;
        public static final int Translate = 2711;
        public static final int accelerate = 2712;
        public static final int accessibility_action_clickable_span = 2713;
        /**
         * These values follow string order, not numeric order. _1 is 2715, _10 to _19 follow at
         * 2716 to 2725, and only then comes _2 at 2726. Adding a number to
         * accessibility_custom_action_0 (2714) does not give the constant with that digit: 2714 +
         * 2 is 2716, which is _10, not _2.
         */
        public static final int accessibility_custom_action_0 = 2714;
        public static final int accessibility_custom_action_1 = 2715;
        public static final int accessibility_custom_action_10 = 2716;
        public static final int accessibility_custom_action_11 = 2717;
        public static final int accessibility_custom_action_12 = 2718;
        public static final int accessibility_custom_action_13 = 2719;
        public static final int accessibility_custom_action_14 = 2720;
        public static final int accessibility_custom_action_15 = 2721;
        public static final int accessibility_custom_action_16 = 2722;
        public static final int accessibility_custom_action_17 = 2723;
        public static final int accessibility_custom_action_18 = 2724;
        public static final int accessibility_custom_action_19 = 2725;
        public static final int accessibility_custom_action_2 = 2726;
        public static final int accessibility_custom_action_20 = 2727;
        public static final int accessibility_custom_action_21 = 2728;
        public static final int accessibility_custom_action_22 = 2729;
        public static final int accessibility_custom_action_23 = 2730;
        public static final int accessibility_custom_action_24 = 2731;
        public static final int accessibility_custom_action_25 = 2732;
        public static final int accessibility_custom_action_26 = 2733;
        public static final int accessibility_custom_action_27 = 2734;
        public static final int accessibility_custom_action_28 = 2735;
        public static final int accessibility_custom_action_29 = 2736;
        public static final int accessibility_custom_action_3 = 2737;
        public static final int accessibility_custom_action_30 = 2738;
        public static final int accessibility_custom_action_31 = 2739;
        public static final int accessibility_custom_action_4 = 2740;
        public static final int accessibility_custom_action_5 = 2741;
        public static final int accessibility_custom_action_6 = 2742;
        public static final int accessibility_custom_action_7 = 2743;
        public static final int accessibility_custom_action_8 = 2744;
        public static final int accessibility_custom_action_9 = 2745;
        /**
         * action0 (2746) and actionDown, actionDownUp and actionUp (2747 to 2749) come before
         * action_bar (2750). The digit '0' (48) and the upper-case letters are all below '_' (95).
         */
        public static final int action0 = 2746;
        public static final int actionDown = 2747;
        public static final int actionDownUp = 2748;
        public static final int actionUp = 2749;
        public static final int action_bar = 2750;
        public static final int action_bar_activity_content = 2751;
        public static final int action_bar_container = 2752;
        public static final int action_bar_root = 2753;
        public static final int action_bar_spinner = 2754;
        public static final int action_bar_subtitle = 2755;
        public static final int action_bar_title = 2756;
        public static final int action_container = 2757;
        public static final int action_context_bar = 2758;
        public static final int action_divider = 2759;
        public static final int action_image = 2760;
        public static final int action_menu_divider = 2761;
        public static final int action_menu_presenter = 2762;
        public static final int action_mode_bar = 2763;
        public static final int action_mode_bar_stub = 2764;
        public static final int action_mode_close_button = 2765;
        public static final int action_text = 2766;
        public static final int actions = 2767;
        public static final int activity_chooser_view_content = 2768;
        /**
         * add (2769) follows actions (2767) and activity_chooser_view_content (2768) because 'c'
         * and 'ct' sort below 'dd'.
         */
        public static final int add = 2769;
        public static final int agentweb_webview_id = 2770;
        public static final int alertTitle = 2771;
        public static final int aligned = 2772;
        public static final int allStates = 2773;
        public static final int always = 2774;
        public static final int animateToEnd = 2775;
        public static final int animateToStart = 2776;
        public static final int antiClockwise = 2777;
        public static final int anticipate = 2778;
        public static final int asConfigured = 2779;
        public static final int async = 2780;
        public static final int attachPopupContainer = 2781;
        public static final int auto = 2782;
        public static final int autoComplete = 2783;
        public static final int autoCompleteToEnd = 2784;
        public static final int autoCompleteToStart = 2785;
        /**
         * back is 2786, and the b names that follow run through bounce (2800).
         */
        public static final int back = 2786;
        public static final int baseline = 2787;
        public static final int beginning = 2788;
        public static final int bestChoice = 2789;
        public static final int blocking = 2790;
        public static final int bold = 2791;
        public static final int bottom = 2792;
        public static final int bottomBarContainer = 2793;
        public static final int bottomPopupContainer = 2794;
        public static final int bottom_bar = 2795;
        public static final int bottom_container = 2796;
        public static final int bottom_line = 2797;
        public static final int bottom_nar_bar = 2798;
        public static final int bottom_progress = 2799;
        public static final int bounce = 2800;
        /**
         * btnCancel, btnCheck, btnOk and btnSubmit (2801 to 2804) come before btn_cancel (2805)
         * because their upper-case letters are below '_'. btnCancel and btn_cancel are therefore
         * separate constants four apart.
         */
        public static final int btnCancel = 2801;
        public static final int btnCheck = 2802;
        public static final int btnOk = 2803;
        public static final int btnSubmit = 2804;
        public static final int btn_cancel = 2805;
        public static final int btn_clear = 2806;
        public static final int btn_commit = 2807;
        public static final int buttonPanel = 2808;
        public static final int calendar_view = 2809;
        public static final int callMeasure = 2810;
        public static final int cameraPreviewView = 2811;
        public static final int cancel_action = 2812;
        public static final int cancel_button = 2813;
        public static final int capture_layout = 2814;
        public static final int card_id = 2815;
        public static final int carryVelocity = 2816;
        /**
         * The sixteen cb_ entries written here run 2817 to 2832 in name order, from cb_aperture to
         * cb_window_count.
         */
        public static final int cb_aperture = 2817;
        public static final int cb_audio = 2818;
        public static final int cb_capture = 2819;
        public static final int cb_enlarge = 2820;
        public static final int cb_focus = 2821;
        public static final int cb_full = 2822;
        public static final int cb_multiple = 2823;
        public static final int cb_original = 2824;
        public static final int cb_preset = 2825;
        public static final int cb_ptz_control = 2826;
        public static final int cb_record = 2827;
        public static final int cb_select = 2828;
        public static final int cb_stream_type = 2829;
        public static final int cb_video_control = 2830;
        public static final int cb_video_speed = 2831;
        public static final int cb_window_count = 2832;
        /**
         * center (2833) comes before centerPopupContainer (2834) because of the prefix rule. chain
         * (2835) and chain2 (2836) follow.
         */
        public static final int center = 2833;
        public static final int centerPopupContainer = 2834;
        public static final int chain = 2835;
        public static final int chain2 = 2836;
        public static final int channel_content_layout = 2837;
        public static final int channel_list_layout = 2838;
        public static final int channel_name = 2839;
        public static final int check_view = 2840;
        public static final int checkbox = 2841;
        public static final int checked = 2842;
        public static final int chip = 2843;
        public static final int chip_group = 2844;
        public static final int chronometer = 2845;
        public static final int circle = 2846;
        public static final int clear_text = 2847;
        public static final int clockwise = 2848;
        public static final int closest = 2849;
        /**
         * collapseActionView (2850) through content_layout (2859) follow letter order.
         * contentPanel (2857) comes before content_container (2858) because 'P' (80) is below '_'
         * (95).
         */
        public static final int collapseActionView = 2850;
        public static final int compatible = 2851;
        public static final int complete_container = 2852;
        public static final int confirm_button = 2853;
        public static final int constraint = 2854;
        public static final int container = 2855;
        public static final int content = 2856;
        public static final int contentPanel = 2857;
        public static final int content_container = 2858;
        public static final int content_layout = 2859;
        public static final int continuousVelocity = 2860;
        public static final int controls_shadow = 2861;
        public static final int controls_wrapper = 2862;
        public static final int coordinator = 2863;
        public static final int cos = 2864;
        public static final int cover = 2865;
        public static final int cover_preview = 2866;
        public static final int cover_preview_bg = 2867;
        public static final int cropView = 2868;
        public static final int curr_time = 2869;
        /**
         * Last of the sorted entries: 2695 + 175 = 2870.
         */
        public static final int currentState = 2870;
        /**
         * Ids that the annotations use and the sorted list above lacks, sorted among themselves and
         * numbered on from 2871 to 2894. No constant in this file uses a value between 2895 and
         * 3595.
         */
        public static final int cb_video_record = 2871;
        /**
         * iv_camera starts the iv_ names at 2872. The seven iv_ values run to iv_video_stop_all at
         * 2878, where iv_video_stop (2877) precedes it because of the prefix rule.
         */
        public static final int iv_camera = 2872;
        public static final int iv_check = 2873;
        public static final int iv_collect = 2874;
        public static final int iv_full_screen = 2875;
        public static final int iv_start = 2876;
        public static final int iv_video_start = 2877;
        public static final int iv_video_stop = 2878;
        public static final int iv_video_stop_all = 2879;
        public static final int line = 2880;
        public static final int ll_menu = 2881;
        public static final int ll_monitor_channel = 2882;
        /**
         * progressBar (2883) falls between ll_monitor_channel (2882) and rg_video_speed (2884).
         * Its upper-case 'B' plays no part, because the names already differ at the first
         * character.
         */
        public static final int progressBar = 2883;
        public static final int rg_video_speed = 2884;
        public static final int rl_main = 2885;
        public static final int time_ruler_view = 2886;
        public static final int time_select_view = 2887;
        /**
         * The seven tv_ entries take 2888 to 2894; tv_tips at 2894 is the highest id value.
         */
        public static final int tv_cancel = 2888;
        public static final int tv_message = 2889;
        public static final int tv_name = 2890;
        public static final int tv_negative = 2891;
        public static final int tv_positive = 2892;
        public static final int tv_time_select = 2893;
        public static final int tv_tips = 2894;
    }

    /**
     * color holds 330 values, 1245 to 1574 (1574 - 1245 + 1 = 330). attr ends at 1235, so the nine
     * values from 1236 to 1244 belong to no constant.
     */
    public static final class color {


        /**
         * The six _xpopup_ entries take 1245 to 1250, ahead of the abc_ names, because '_' (95)
         * sorts below 'a' (97).
         */
        public static final int _xpopup_content_color = 1245;

        public static final int _xpopup_dark_color = 1246;

        public static final int _xpopup_list_dark_divider = 1247;

        public static final int _xpopup_list_divider = 1248;

        public static final int _xpopup_title_color = 1249;

        public static final int _xpopup_white_color = 1250;

        /**
         * The abc_ entries take 26 values, 1251 to 1276, from
         * abc_background_cache_hint_selector_material_dark to abc_tint_switch_track.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 1251;

        public static final int abc_background_cache_hint_selector_material_light = 1252;

        public static final int abc_btn_colored_borderless_text_material = 1253;

        public static final int abc_btn_colored_text_material = 1254;

        public static final int abc_color_highlight_material = 1255;

        public static final int abc_decor_view_status_guard = 1256;

        public static final int abc_decor_view_status_guard_light = 1257;

        public static final int abc_hint_foreground_material_dark = 1258;

        public static final int abc_hint_foreground_material_light = 1259;

        public static final int abc_input_method_navigation_guard = 1260;

        public static final int abc_primary_text_disable_only_material_dark = 1261;

        public static final int abc_primary_text_disable_only_material_light = 1262;

        public static final int abc_primary_text_material_dark = 1263;

        public static final int abc_primary_text_material_light = 1264;

        public static final int abc_search_url_text = 1265;

        public static final int abc_search_url_text_normal = 1266;

        public static final int abc_search_url_text_pressed = 1267;

        public static final int abc_search_url_text_selected = 1268;

        public static final int abc_secondary_text_material_dark = 1269;

        public static final int abc_secondary_text_material_light = 1270;

        public static final int abc_tint_btn_checkable = 1271;

        public static final int abc_tint_default = 1272;

        public static final int abc_tint_edittext = 1273;

        public static final int abc_tint_seek_thumb = 1274;

        public static final int abc_tint_spinner = 1275;

        public static final int abc_tint_switch_track = 1276;

        public static final int accent = 1277;

        public static final int accent_material_dark = 1278;

        public static final int accent_material_light = 1279;

        public static final int androidx_core_ripple_material_light = 1280;

        public static final int androidx_core_secondary_text_default_material_light = 1281;

        public static final int background_floating_material_dark = 1282;

        public static final int background_floating_material_light = 1283;

        public static final int background_light = 1284;

        public static final int background_material_dark = 1285;

        public static final int background_material_light = 1286;

        public static final int black = 1287;

        public static final int bright_foreground_disabled_material_dark = 1288;

        public static final int bright_foreground_disabled_material_light = 1289;

        public static final int bright_foreground_inverse_material_dark = 1290;

        public static final int bright_foreground_inverse_material_light = 1291;

        public static final int bright_foreground_material_dark = 1292;

        public static final int bright_foreground_material_light = 1293;

        public static final int button_material_dark = 1294;

        public static final int button_material_light = 1295;

        public static final int cardview_dark_background = 1296;

        public static final int cardview_light_background = 1297;

        public static final int cardview_shadow_end_color = 1298;

        public static final int cardview_shadow_start_color = 1299;

        public static final int checkbox_themeable_attribute_color = 1300;

        /**
         * colorAccent, colorOcean, colorPrimary and colorPrimaryDark (1301 to 1304) come before
         * color_333333 (1305) because their upper-case sixth letters are below '_' (95).
         */
        public static final int colorAccent = 1301;

        public static final int colorOcean = 1302;

        public static final int colorPrimary = 1303;

        public static final int colorPrimaryDark = 1304;

        /**
         * The digits and letters in these names are compared only as characters. color_DDDDDD,
         * color_F3F3F3 and color_FF5C00 (1309 to 1311) come before color_f1f1f1 (1312) because
         * upper-case letters sort below lower-case ones.
         */
        public static final int color_333333 = 1305;

        public static final int color_5584FF = 1306;

        public static final int color_666666 = 1307;

        public static final int color_999999 = 1308;

        public static final int color_DDDDDD = 1309;

        public static final int color_F3F3F3 = 1310;

        public static final int color_FF5C00 = 1311;

        public static final int color_f1f1f1 = 1312;

        public static final int color_f4f4f4 = 1313;

        public static final int color_navigation_blue = 1314;

        /**
         * The design_ entries take 1315 to 1352. The design_dark_default_color_ names (1317 to
         * 1329) come before design_default_color_ (1330 to 1342) because 'a' is below 'e'.
         */
        public static final int design_bottom_navigation_shadow_color = 1315;

        public static final int design_box_stroke_color = 1316;

        public static final int design_dark_default_color_background = 1317;

        public static final int design_dark_default_color_error = 1318;

        public static final int design_dark_default_color_on_background = 1319;

        public static final int design_dark_default_color_on_error = 1320;

        public static final int design_dark_default_color_on_primary = 1321;

        public static final int design_dark_default_color_on_secondary = 1322;

        public static final int design_dark_default_color_on_surface = 1323;

        public static final int design_dark_default_color_primary = 1324;

        public static final int design_dark_default_color_primary_dark = 1325;

        public static final int design_dark_default_color_primary_variant = 1326;

        public static final int design_dark_default_color_secondary = 1327;

        public static final int design_dark_default_color_secondary_variant = 1328;

        public static final int design_dark_default_color_surface = 1329;

        public static final int design_default_color_background = 1330;

        public static final int design_default_color_error = 1331;

        public static final int design_default_color_on_background = 1332;

        public static final int design_default_color_on_error = 1333;

        public static final int design_default_color_on_primary = 1334;

        public static final int design_default_color_on_secondary = 1335;

        public static final int design_default_color_on_surface = 1336;

        public static final int design_default_color_primary = 1337;

        public static final int design_default_color_primary_dark = 1338;

        public static final int design_default_color_primary_variant = 1339;

        public static final int design_default_color_secondary = 1340;

        public static final int design_default_color_secondary_variant = 1341;

        public static final int design_default_color_surface = 1342;

        public static final int design_error = 1343;

        public static final int design_fab_shadow_end_color = 1344;

        public static final int design_fab_shadow_mid_color = 1345;

        public static final int design_fab_shadow_start_color = 1346;

        public static final int design_fab_stroke_end_inner_color = 1347;

        public static final int design_fab_stroke_end_outer_color = 1348;

        public static final int design_fab_stroke_top_inner_color = 1349;

        public static final int design_fab_stroke_top_outer_color = 1350;

        public static final int design_icon_tint = 1351;

        public static final int design_snackbar_background_color = 1352;

        public static final int dim_foreground_disabled_material_dark = 1353;

        public static final int dim_foreground_disabled_material_light = 1354;

        public static final int dim_foreground_material_dark = 1355;

        public static final int dim_foreground_material_light = 1356;

        public static final int divider = 1357;

        public static final int divider_light = 1358;

        public static final int error_color_material = 1359;

        public static final int error_color_material_dark = 1360;

        public static final int error_color_material_light = 1361;

        public static final int foreground_material_dark = 1362;

        public static final int foreground_material_light = 1363;

        public static final int gray = 1364;

        public static final int highlighted_text_material_dark = 1365;

        public static final int highlighted_text_material_light = 1366;

        public static final int hint_foreground_material_dark = 1367;

        public static final int hint_foreground_material_light = 1368;

        public static final int light = 1369;

        public static final int loading_background = 1370;

        public static final int masker = 1371;

        /**
         * The material_ entries take 1372 to 1392. material_grey_50 (1379) comes after
         * material_grey_300 (1378) and before material_grey_600 (1380), by string order rather
         * than by the number in the name.
         */
        public static final int material_blue_grey_800 = 1372;

        public static final int material_blue_grey_900 = 1373;

        public static final int material_blue_grey_950 = 1374;

        public static final int material_deep_teal_200 = 1375;

        public static final int material_deep_teal_500 = 1376;

        public static final int material_grey_100 = 1377;

        public static final int material_grey_300 = 1378;

        public static final int material_grey_50 = 1379;

        public static final int material_grey_600 = 1380;

        public static final int material_grey_800 = 1381;

        public static final int material_grey_850 = 1382;

        public static final int material_grey_900 = 1383;

        public static final int material_on_background_disabled = 1384;

        public static final int material_on_background_emphasis_high_type = 1385;

        public static final int material_on_background_emphasis_medium = 1386;

        public static final int material_on_primary_disabled = 1387;

        public static final int material_on_primary_emphasis_high_type = 1388;

        public static final int material_on_primary_emphasis_medium = 1389;

        public static final int material_on_surface_disabled = 1390;

        public static final int material_on_surface_emphasis_high_type = 1391;

        public static final int material_on_surface_emphasis_medium = 1392;

        public static final int monitor_background = 1393;

        /**
         * The mtrl_ entries take 52 values, 1394 to 1445 (1445 - 1394 + 1 = 52).
         */
        public static final int mtrl_bottom_nav_colored_item_tint = 1394;

        public static final int mtrl_bottom_nav_colored_ripple_color = 1395;

        public static final int mtrl_bottom_nav_item_tint = 1396;

        public static final int mtrl_bottom_nav_ripple_color = 1397;

        public static final int mtrl_btn_bg_color_selector = 1398;

        public static final int mtrl_btn_ripple_color = 1399;

        public static final int mtrl_btn_stroke_color_selector = 1400;

        public static final int mtrl_btn_text_btn_bg_color_selector = 1401;

        public static final int mtrl_btn_text_btn_ripple_color = 1402;

        public static final int mtrl_btn_text_color_disabled = 1403;

        public static final int mtrl_btn_text_color_selector = 1404;

        public static final int mtrl_btn_transparent_bg_color = 1405;

        public static final int mtrl_calendar_item_stroke_color = 1406;

        public static final int mtrl_calendar_selected_range = 1407;

        public static final int mtrl_card_view_foreground = 1408;

        public static final int mtrl_card_view_ripple = 1409;

        public static final int mtrl_chip_background_color = 1410;

        public static final int mtrl_chip_close_icon_tint = 1411;

        public static final int mtrl_chip_ripple_color = 1412;

        public static final int mtrl_chip_surface_color = 1413;

        public static final int mtrl_chip_text_color = 1414;

        public static final int mtrl_choice_chip_background_color = 1415;

        public static final int mtrl_choice_chip_ripple_color = 1416;

        public static final int mtrl_choice_chip_text_color = 1417;

        public static final int mtrl_error = 1418;

        public static final int mtrl_extended_fab_bg_color_selector = 1419;

        public static final int mtrl_extended_fab_ripple_color = 1420;

        public static final int mtrl_extended_fab_text_color_selector = 1421;

        public static final int mtrl_fab_ripple_color = 1422;

        public static final int mtrl_filled_background_color = 1423;

        public static final int mtrl_filled_icon_tint = 1424;

        public static final int mtrl_filled_stroke_color = 1425;

        public static final int mtrl_indicator_text_color = 1426;

        public static final int mtrl_navigation_item_background_color = 1427;

        public static final int mtrl_navigation_item_icon_tint = 1428;

        public static final int mtrl_navigation_item_text_color = 1429;

        public static final int mtrl_on_primary_text_btn_text_color_selector = 1430;

        public static final int mtrl_outlined_icon_tint = 1431;

        public static final int mtrl_outlined_stroke_color = 1432;

        public static final int mtrl_popupmenu_overlay_color = 1433;

        public static final int mtrl_scrim_color = 1434;

        public static final int mtrl_tabs_colored_ripple_color = 1435;

        public static final int mtrl_tabs_icon_color_selector = 1436;

        public static final int mtrl_tabs_icon_color_selector_colored = 1437;

        public static final int mtrl_tabs_legacy_text_color_selector = 1438;

        public static final int mtrl_tabs_ripple_color = 1439;

        public static final int mtrl_text_btn_text_color_selector = 1440;

        public static final int mtrl_textinput_default_box_stroke_color = 1441;

        public static final int mtrl_textinput_disabled_color = 1442;

        public static final int mtrl_textinput_filled_box_default_background_color = 1443;

        public static final int mtrl_textinput_focused_box_stroke_color = 1444;

        public static final int mtrl_textinput_hovered_box_stroke_color = 1445;

        public static final int notification_action_color_filter = 1446;

        public static final int notification_icon_bg_color = 1447;

        public static final int notification_material_background_media_default_color = 1448;

        public static final int peony = 1449;

        /**
         * The nine pickerview_ entries take 1450 to 1458.
         */
        public static final int pickerview_bgColor_default = 1450;

        public static final int pickerview_bgColor_overlay = 1451;

        public static final int pickerview_bg_topbar = 1452;

        public static final int pickerview_timebtn_nor = 1453;

        public static final int pickerview_timebtn_pre = 1454;

        public static final int pickerview_topbar_title = 1455;

        public static final int pickerview_wheelview_textcolor_center = 1456;

        public static final int pickerview_wheelview_textcolor_divider = 1457;

        public static final int pickerview_wheelview_textcolor_out = 1458;

        public static final int picture_color_black = 1459;

        public static final int play_back_split_color = 1460;

        public static final int player_background_color = 1461;

        public static final int pressed_gray = 1462;

        public static final int pressed_light = 1463;

        public static final int primary_dark_material_dark = 1464;

        public static final int primary_dark_material_light = 1465;

        public static final int primary_material_dark = 1466;

        public static final int primary_material_light = 1467;

        public static final int primary_text_default_material_dark = 1468;

        public static final int primary_text_default_material_light = 1469;

        public static final int primary_text_disabled_material_dark = 1470;

        public static final int primary_text_disabled_material_light = 1471;

        /**
         * The ps_color_ entries take 43 values, 1472 to 1514. ps_color_E4E4E4 (1487) lands between
         * ps_color_9b (1486) and ps_color_a83 (1488), because upper-case 'E' sorts above the
         * digits and below the lower-case letters.
         */
        public static final int ps_color_0077F6 = 1472;

        public static final int ps_color_20 = 1473;

        public static final int ps_color_20c064 = 1474;

        public static final int ps_color_33 = 1475;

        public static final int ps_color_394a3e = 1476;

        public static final int ps_color_4d = 1477;

        public static final int ps_color_4e4d4e = 1478;

        public static final int ps_color_529BeA = 1479;

        public static final int ps_color_53575e = 1480;

        public static final int ps_color_66 = 1481;

        public static final int ps_color_70 = 1482;

        public static final int ps_color_80 = 1483;

        public static final int ps_color_8D57FC = 1484;

        public static final int ps_color_99_black = 1485;

        public static final int ps_color_9b = 1486;

        public static final int ps_color_E4E4E4 = 1487;

        public static final int ps_color_a83 = 1488;

        public static final int ps_color_aab2bd = 1489;

        public static final int ps_color_ba3 = 1490;

        public static final int ps_color_bd = 1491;

        public static final int ps_color_bfe85d = 1492;

        public static final int ps_color_black = 1493;

        public static final int ps_color_blue = 1494;

        public static final int ps_color_e = 1495;

        public static final int ps_color_e0ff6100 = 1496;

        public static final int ps_color_eb = 1497;

        public static final int ps_color_ec = 1498;

        public static final int ps_color_f0 = 1499;

        public static final int ps_color_f2 = 1500;

        public static final int ps_color_fa = 1501;

        public static final int ps_color_fa632d = 1502;

        public static final int ps_color_ff572e = 1503;

        public static final int ps_color_ffd042 = 1504;

        public static final int ps_color_ffe85d = 1505;

        public static final int ps_color_grey = 1506;

        public static final int ps_color_grey_3e = 1507;

        public static final int ps_color_half_grey = 1508;

        public static final int ps_color_half_white = 1509;

        public static final int ps_color_light_grey = 1510;

        public static final int ps_color_transparent = 1511;

        public static final int ps_color_transparent_e0db = 1512;

        public static final int ps_color_transparent_white = 1513;

        public static final int ps_color_white = 1514;

        public static final int ripple_material_dark = 1515;

        public static final int ripple_material_light = 1516;

        /**
         * The four ruler_ entries take 1517 to 1520. ruler_clip_color (1518) comes before
         * ruler_clip_indicator_color (1519) because 'c' is below 'i'.
         */
        public static final int ruler_background_color = 1517;

        public static final int ruler_clip_color = 1518;

        public static final int ruler_clip_indicator_color = 1519;

        public static final int ruler_part_color = 1520;

        public static final int secondary_text_default_material_dark = 1521;

        public static final int secondary_text_default_material_light = 1522;

        public static final int secondary_text_disabled_material_dark = 1523;

        public static final int secondary_text_disabled_material_light = 1524;

        public static final int select_color = 1525;

        public static final int sl_text_option = 1526;

        public static final int sl_text_tertiary_white = 1527;

        public static final int sl_text_video_channel = 1528;

        public static final int sl_text_video_control = 1529;

        public static final int switch_thumb_disabled_material_dark = 1530;

        public static final int switch_thumb_disabled_material_light = 1531;

        public static final int switch_thumb_material_dark = 1532;

        public static final int switch_thumb_material_light = 1533;

        public static final int switch_thumb_normal_material_dark = 1534;

        public static final int switch_thumb_normal_material_light = 1535;

        public static final int tab_layout_title = 1536;

        public static final int test_mtrl_calendar_day = 1537;

        public static final int test_mtrl_calendar_day_selected = 1538;

        public static final int text_primary = 1539;

        public static final int text_secondary = 1540;

        public static final int text_tertiary = 1541;

        public static final int tooltip_background_dark = 1542;

        public static final int tooltip_background_light = 1543;

        public static final int transparent = 1544;

        /**
         * The ucrop_ entries take 28 values, 1545 to 1572, ending with
         * ucrop_scale_text_view_selector.
         */
        public static final int ucrop_color_20 = 1545;

        public static final int ucrop_color_80 = 1546;

        public static final int ucrop_color_active_aspect_ratio = 1547;

        public static final int ucrop_color_active_controls_color = 1548;

        public static final int ucrop_color_black = 1549;

        public static final int ucrop_color_blaze_orange = 1550;

        public static final int ucrop_color_crop_background = 1551;

        public static final int ucrop_color_default_crop_frame = 1552;

        public static final int ucrop_color_default_crop_grid = 1553;

        public static final int ucrop_color_default_dimmed = 1554;

        public static final int ucrop_color_default_logo = 1555;

        public static final int ucrop_color_divider_line = 1556;

        public static final int ucrop_color_ebony_clay = 1557;

        public static final int ucrop_color_heather = 1558;

        public static final int ucrop_color_inactive_aspect_ratio = 1559;

        public static final int ucrop_color_inactive_controls_color = 1560;

        public static final int ucrop_color_progress_wheel_line = 1561;

        public static final int ucrop_color_statusbar = 1562;

        public static final int ucrop_color_toolbar = 1563;

        public static final int ucrop_color_toolbar_widget = 1564;

        public static final int ucrop_color_white = 1565;

        public static final int ucrop_color_widget = 1566;

        public static final int ucrop_color_widget_active = 1567;

        public static final int ucrop_color_widget_background = 1568;

        public static final int ucrop_color_widget_rotate_angle = 1569;

        public static final int ucrop_color_widget_rotate_mid_line = 1570;

        public static final int ucrop_color_widget_text = 1571;

        public static final int ucrop_scale_text_view_selector = 1572;

        /**
         * white (1573) and white_F5 (1574) close the class, with the shorter name first; 1574 is
         * the highest color value.
         */
        public static final int white = 1573;

        public static final int white_F5 = 1574;
    }

    /**
     * dimen holds 83 values, 2036 to 2118 (2118 - 2036 + 1 = 83), beginning at sp_13. No constant
     * uses 1575 to 2035 (461 values) below it or 2119 to 2694 (576 values) between it and id.
     */
    public static final class dimen {


        /**
         * The sp_ names take 2036 to 2070 in string order. sp_2 (2043) sits between sp_19 (2042)
         * and sp_20 (2044), and sp_4 (2064) between sp_39 and sp_40. A value therefore cannot be
         * worked out from the digits in its name: sp_13 + 7 is 2043, which is sp_2, not sp_20.
         */
        public static final int sp_13 = 2036;

        public static final int sp_14 = 2037;

        public static final int sp_15 = 2038;

        public static final int sp_16 = 2039;

        public static final int sp_17 = 2040;

        public static final int sp_18 = 2041;

        public static final int sp_19 = 2042;

        public static final int sp_2 = 2043;

        public static final int sp_20 = 2044;

        public static final int sp_21 = 2045;

        public static final int sp_22 = 2046;

        public static final int sp_23 = 2047;

        public static final int sp_24 = 2048;

        public static final int sp_25 = 2049;

        public static final int sp_26 = 2050;

        public static final int sp_27 = 2051;

        public static final int sp_28 = 2052;

        public static final int sp_3 = 2053;

        public static final int sp_30 = 2054;

        public static final int sp_31 = 2055;

        public static final int sp_32 = 2056;

        public static final int sp_33 = 2057;

        public static final int sp_34 = 2058;

        public static final int sp_35 = 2059;

        public static final int sp_36 = 2060;

        public static final int sp_37 = 2061;

        public static final int sp_38 = 2062;

        public static final int sp_39 = 2063;

        public static final int sp_4 = 2064;

        public static final int sp_40 = 2065;

        public static final int sp_5 = 2066;

        public static final int sp_6 = 2067;

        public static final int sp_7 = 2068;

        public static final int sp_8 = 2069;

        public static final int sp_9 = 2070;

        /**
         * The five space_ entries take 2071 to 2075 in name order.
         */
        public static final int space_large = 2071;

        public static final int space_medium = 2072;

        public static final int space_micro = 2073;

        public static final int space_small = 2074;

        public static final int space_xxl = 2075;

        public static final int subtitle_corner_radius = 2076;

        public static final int subtitle_outline_width = 2077;

        public static final int subtitle_shadow_offset = 2078;

        public static final int subtitle_shadow_radius = 2079;

        public static final int test_mtrl_calendar_day_cornerSize = 2080;

        /**
         * The six text_ entries take 2081 to 2086, with text_default first and text_xlarge last by
         * name.
         */
        public static final int text_default = 2081;

        public static final int text_large = 2082;

        public static final int text_medium = 2083;

        public static final int text_micro = 2084;

        public static final int text_small = 2085;

        public static final int text_xlarge = 2086;

        public static final int title_bar_height = 2087;

        /**
         * The tooltip_ entries take eight values, 2088 to 2095.
         */
        public static final int tooltip_corner_radius = 2088;

        public static final int tooltip_horizontal_padding = 2089;

        public static final int tooltip_margin = 2090;

        public static final int tooltip_precise_anchor_extra_offset = 2091;

        public static final int tooltip_precise_anchor_threshold = 2092;

        public static final int tooltip_vertical_padding = 2093;

        public static final int tooltip_y_offset_non_touch = 2094;

        public static final int tooltip_y_offset_touch = 2095;

        /**
         * The ucrop_ entries take 22 values, 2096 to 2117 (2117 - 2096 + 1 = 22).
         */
        public static final int ucrop_default_crop_frame_stoke_width = 2096;

        public static final int ucrop_default_crop_grid_stoke_width = 2097;

        public static final int ucrop_default_crop_logo_size = 2098;

        public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 2099;

        public static final int ucrop_default_crop_rect_corner_touch_threshold = 2100;

        public static final int ucrop_default_crop_rect_min_size = 2101;

        public static final int ucrop_height_crop_aspect_ratio_text = 2102;

        public static final int ucrop_height_divider_shadow = 2103;

        public static final int ucrop_height_horizontal_wheel_progress_line = 2104;

        public static final int ucrop_height_wrapper_controls = 2105;

        public static final int ucrop_height_wrapper_states = 2106;

        public static final int ucrop_margin_horizontal_wheel_progress_line = 2107;

        public static final int ucrop_margin_top_controls_text = 2108;

        public static final int ucrop_margin_top_widget_text = 2109;

        public static final int ucrop_padding_crop_frame = 2110;

        public static final int ucrop_progress_size = 2111;

        public static final int ucrop_size_dot_scale_text_view = 2112;

        public static final int ucrop_size_wrapper_rotate_button = 2113;

        public static final int ucrop_text_size_controls_text = 2114;

        public static final int ucrop_text_size_widget_text = 2115;

        public static final int ucrop_width_horizontal_wheel_progress_line = 2116;

        public static final int ucrop_width_middle_wheel_progress_line = 2117;

        /**
         * video_window_portrait_height is the last dimen value, 2118.
         */
        public static final int video_window_portrait_height = 2118;
    }

    /**
     * anim holds 86 values, 1 to 86, and starts at the lowest value in the file. No constant
     * anywhere here is 0 or negative. The members sit at the same indentation as the class line,
     * but Java still reads them as members of anim up to its closing brace.
     */
    public static final class anim {
    public static final int abc_fade_in = 1;

    public static final int abc_fade_out = 2;

    public static final int abc_grow_fade_in_from_bottom = 3;

    public static final int abc_popup_enter = 4;

    public static final int abc_popup_exit = 5;

    public static final int abc_shrink_fade_out_from_bottom = 6;

    public static final int abc_slide_in_bottom = 7;

    public static final int abc_slide_in_top = 8;

    public static final int abc_slide_out_bottom = 9;

    public static final int abc_slide_out_top = 10;

    public static final int abc_tooltip_enter = 11;

    public static final int abc_tooltip_exit = 12;

    /**
     * The six btn_checkbox_ entries take 13 to 18 and the six btn_radio_ entries take 19 to 24;
     * 'c' is below 'r'.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 13;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 14;

    public static final int btn_checkbox_to_checked_icon_null_animation = 15;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 16;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 17;

    public static final int btn_checkbox_to_unchecked_icon_null_animation = 18;

    public static final int btn_radio_to_off_mtrl_dot_group_animation = 19;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 20;

    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 21;

    public static final int btn_radio_to_on_mtrl_dot_group_animation = 22;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 23;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 24;

    public static final int design_bottom_sheet_slide_in = 25;

    public static final int design_bottom_sheet_slide_out = 26;

    public static final int design_snackbar_in = 27;

    public static final int design_snackbar_out = 28;

    public static final int dialog_in = 29;

    public static final int dialog_out = 30;

    public static final int focusview_show = 31;

    /**
     * The fragment_ entries take 32 to 38. fragment_fade_ (34, 35) comes before
     * fragment_fast_out_extra_slow_in (36) because 'd' is below 's'.
     */
    public static final int fragment_close_enter = 32;

    public static final int fragment_close_exit = 33;

    public static final int fragment_fade_enter = 34;

    public static final int fragment_fade_exit = 35;

    public static final int fragment_fast_out_extra_slow_in = 36;

    public static final int fragment_open_enter = 37;

    public static final int fragment_open_exit = 38;

    public static final int mtrl_bottom_sheet_slide_in = 39;

    public static final int mtrl_bottom_sheet_slide_out = 40;

    public static final int mtrl_card_lowers_interpolator = 41;

    /**
     * The picker_ entries take 42 to 49, before pickerview_ at 50 to 53, because '_' is below 'v'.
     * This is the same rule the layout class follows.
     */
    public static final int picker_anim_in = 42;

    public static final int picker_anim_up = 43;

    public static final int picker_fade_in = 44;

    public static final int picker_fade_out = 45;

    public static final int picker_hide2bottom = 46;

    public static final int picker_show2bottom = 47;

    public static final int picker_top_in = 48;

    public static final int picker_top_out = 49;

    public static final int pickerview_dialog_scale_in = 50;

    public static final int pickerview_dialog_scale_out = 51;

    public static final int pickerview_slide_in_bottom = 52;

    public static final int pickerview_slide_out_bottom = 53;

    public static final int player_anim_alpha_in = 54;

    public static final int player_anim_alpha_out = 55;

    public static final int player_anim_center_view = 56;

    /**
     * The ps_anim_ entries take sixteen values, 57 to 72.
     */
    public static final int ps_anim_album_dismiss = 57;

    public static final int ps_anim_album_show = 58;

    public static final int ps_anim_alpha_enter = 59;

    public static final int ps_anim_alpha_exit = 60;

    public static final int ps_anim_anticipate_interpolator = 61;

    public static final int ps_anim_down_out = 62;

    public static final int ps_anim_enter = 63;

    public static final int ps_anim_exit = 64;

    public static final int ps_anim_fade_in = 65;

    public static final int ps_anim_fade_out = 66;

    public static final int ps_anim_fall_enter = 67;

    public static final int ps_anim_layout_fall_enter = 68;

    public static final int ps_anim_modal_in = 69;

    public static final int ps_anim_modal_out = 70;

    public static final int ps_anim_overshoot_interpolator = 71;

    public static final int ps_anim_up_in = 72;

    /**
     * The ten translate_ entries take 73 to 82, with door_ names first.
     */
    public static final int translate_bottom_in = 73;

    public static final int translate_bottom_out = 74;

    public static final int translate_door_left_close = 75;

    public static final int translate_door_left_open = 76;

    public static final int translate_door_right_close = 77;

    public static final int translate_door_right_open = 78;

    public static final int translate_left_in = 79;

    public static final int translate_left_out = 80;

    public static final int translate_right_in = 81;

    public static final int translate_right_out = 82;

    /**
     * The four ucrop_ entries take 83 to 86. ucrop_loader_circle_scale at 86 is the last anim
     * value, and array continues at 87.
     */
    public static final int ucrop_item_animation_fall_down = 83;

    public static final int ucrop_layout_animation_fall_down = 84;

    public static final int ucrop_loader_circle_path = 85;

    public static final int ucrop_loader_circle_scale = 86;
    }

    /**
     * array holds twenty values, 87 to 106, continuing straight on from anim (86 + 1 = 87). After
     * 106 the next value used is attr's 1044, so no constant takes 107 to 1043 (937 values).
     */
    public static final class array {
    public static final int alarm_type = 87;

    public static final int entrance_status = 88;

    public static final int illegal_alarm_type = 89;

    public static final int illegal_device_type = 90;

    public static final int illegal_online_status = 91;

    public static final int illegal_sort_type = 92;

    public static final int mode = 93;

    /**
     * plate_ABC (94) comes before plate_province_name (95) because upper-case 'A' is below
     * lower-case 'p'.
     */
    public static final int plate_ABC = 94;

    public static final int plate_province_name = 95;

    public static final int spinner_stream_type = 96;

    public static final int spinner_video_speed = 97;

    public static final int spinner_window_count = 98;

    public static final int status = 99;

    public static final int step = 100;

    /**
     * The five tab_ entries take 101 to 105. tab_channel_pick (101) comes before tab_channel_title
     * (102), and tab_video_home (105) comes last.
     */
    public static final int tab_channel_pick = 101;

    public static final int tab_channel_title = 102;

    public static final int tab_entrance_system_title = 103;

    public static final int tab_illegal_system_title = 104;

    public static final int tab_video_home = 105;

    /**
     * time is the last array value, 106.
     */
    public static final int time = 106;
    }

    /**
     * attr holds 192 values, 1044 to 1235 (1235 - 1044 + 1 = 192). It starts at
     * suggestionRowLayout, so it covers only names from there to zoomEnabled. Its values are
     * separate from styleable's: tabBackground is 1050 here, while TabLayout_tabBackground is
     * 6611.
     */
    public static final class attr {
    public static final int suggestionRowLayout = 1044;

    /**
     * sweepAngle2 (1045) falls between suggestionRowLayout and switchMinWidth because 'e' is below
     * 'i' at the third character.
     */
    public static final int sweepAngle2 = 1045;

    public static final int switchMinWidth = 1046;

    public static final int switchPadding = 1047;

    public static final int switchStyle = 1048;

    public static final int switchTextAppearance = 1049;

    public static final int tabBackground = 1050;

    public static final int tabContentStart = 1051;

    public static final int tabGravity = 1052;

    public static final int tabIconTint = 1053;

    public static final int tabIconTintMode = 1054;

    public static final int tabIndicator = 1055;

    public static final int tabIndicatorAnimationDuration = 1056;

    public static final int tabIndicatorColor = 1057;

    public static final int tabIndicatorFullWidth = 1058;

    public static final int tabIndicatorGravity = 1059;

    public static final int tabIndicatorHeight = 1060;

    public static final int tabInlineLabel = 1061;

    public static final int tabMaxWidth = 1062;

    public static final int tabMinWidth = 1063;

    public static final int tabMode = 1064;

    public static final int tabPadding = 1065;

    public static final int tabPaddingBottom = 1066;

    public static final int tabPaddingEnd = 1067;

    public static final int tabPaddingStart = 1068;

    public static final int tabPaddingTop = 1069;

    public static final int tabRippleColor = 1070;

    public static final int tabSelectedTextColor = 1071;

    public static final int tabStyle = 1072;

    public static final int tabTextAppearance = 1073;

    public static final int tabTextColor = 1074;

    public static final int tabUnboundedRipple = 1075;

    /**
     * tab_title_color (1076) and tab_title_size (1077) come after tabUnboundedRipple (1075)
     * because '_' is above 'U', the same order TabLayout_ uses.
     */
    public static final int tab_title_color = 1076;

    public static final int tab_title_size = 1077;

    public static final int targetId = 1078;

    public static final int telltales_tailColor = 1079;

    public static final int telltales_tailScale = 1080;

    public static final int telltales_velocityMode = 1081;

    public static final int textAllCaps = 1082;

    public static final int textAppearanceBody1 = 1083;

    public static final int textAppearanceBody2 = 1084;

    public static final int textAppearanceButton = 1085;

    public static final int textAppearanceCaption = 1086;

    public static final int textAppearanceHeadline1 = 1087;

    public static final int textAppearanceHeadline2 = 1088;

    public static final int textAppearanceHeadline3 = 1089;

    public static final int textAppearanceHeadline4 = 1090;

    public static final int textAppearanceHeadline5 = 1091;

    public static final int textAppearanceHeadline6 = 1092;

    public static final int textAppearanceLargePopupMenu = 1093;

    public static final int textAppearanceLineHeightEnabled = 1094;

    public static final int textAppearanceListItem = 1095;

    public static final int textAppearanceListItemSecondary = 1096;

    public static final int textAppearanceListItemSmall = 1097;

    public static final int textAppearanceOverline = 1098;

    public static final int textAppearancePopupMenuHeader = 1099;

    public static final int textAppearanceSearchResultSubtitle = 1100;

    public static final int textAppearanceSearchResultTitle = 1101;

    public static final int textAppearanceSmallPopupMenu = 1102;

    public static final int textAppearanceSubtitle1 = 1103;

    public static final int textAppearanceSubtitle2 = 1104;

    public static final int textBackground = 1105;

    public static final int textBackgroundPanX = 1106;

    public static final int textBackgroundPanY = 1107;

    public static final int textBackgroundRotate = 1108;

    public static final int textBackgroundZoom = 1109;

    public static final int textColorAlertDialogListItem = 1110;

    public static final int textColorSearchUrl = 1111;

    public static final int textEndPadding = 1112;

    public static final int textFillColor = 1113;

    public static final int textInputStyle = 1114;

    public static final int textLocale = 1115;

    public static final int textOutlineColor = 1116;

    public static final int textOutlineThickness = 1117;

    public static final int textPanX = 1118;

    public static final int textPanY = 1119;

    /**
     * textSize2 (1120) falls between textPanY (1119) and textStartPadding (1121) because 'i' is
     * below 't' at the sixth character.
     */
    public static final int textSize2 = 1120;

    public static final int textStartPadding = 1121;

    public static final int textStyle = 1122;

    public static final int textureBlurFactor = 1123;

    public static final int textureEffect = 1124;

    public static final int textureHeight = 1125;

    public static final int textureWidth = 1126;

    public static final int thPrimaryColor = 1127;

    public static final int theme = 1128;

    public static final int themeLineHeight = 1129;

    public static final int thickness = 1130;

    public static final int thumbTextPadding = 1131;

    public static final int thumbTint = 1132;

    public static final int thumbTintMode = 1133;

    public static final int tickMark = 1134;

    public static final int tickMarkTint = 1135;

    public static final int tickMarkTintMode = 1136;

    public static final int tileBackgroundColor = 1137;

    public static final int tint = 1138;

    public static final int tintMode = 1139;

    /**
     * title (1140) comes before titleEnabled (1141) because of the prefix rule. title_color (1151)
     * comes after titleTextStyle (1150) because '_' is above 'T'.
     */
    public static final int title = 1140;

    public static final int titleEnabled = 1141;

    public static final int titleMargin = 1142;

    public static final int titleMarginBottom = 1143;

    public static final int titleMarginEnd = 1144;

    public static final int titleMarginStart = 1145;

    public static final int titleMarginTop = 1146;

    public static final int titleMargins = 1147;

    public static final int titleTextAppearance = 1148;

    public static final int titleTextColor = 1149;

    public static final int titleTextStyle = 1150;

    public static final int title_color = 1151;

    public static final int toolbarId = 1152;

    public static final int toolbarNavigationButtonStyle = 1153;

    public static final int toolbarStyle = 1154;

    public static final int tooltipForegroundColor = 1155;

    public static final int tooltipFrameBackground = 1156;

    public static final int tooltipText = 1157;

    public static final int touchAnchorId = 1158;

    public static final int touchAnchorSide = 1159;

    public static final int touchRegionId = 1160;

    public static final int track = 1161;

    public static final int trackTint = 1162;

    public static final int trackTintMode = 1163;

    public static final int transformPivotTarget = 1164;

    public static final int transitionDisable = 1165;

    public static final int transitionEasing = 1166;

    public static final int transitionFlags = 1167;

    public static final int transitionPathRotate = 1168;

    public static final int triggerId = 1169;

    public static final int triggerReceiver = 1170;

    public static final int triggerSlack = 1171;

    public static final int ttcIndex = 1172;

    public static final int type = 1173;

    /**
     * The ucrop_ entries take sixteen values, 1174 to 1189. ucrop_artv_ names come before
     * ucrop_aspect_ because 'r' is below 's'.
     */
    public static final int ucrop_artv_ratio_title = 1174;

    public static final int ucrop_artv_ratio_x = 1175;

    public static final int ucrop_artv_ratio_y = 1176;

    public static final int ucrop_aspect_ratio_x = 1177;

    public static final int ucrop_aspect_ratio_y = 1178;

    public static final int ucrop_circle_dimmed_layer = 1179;

    public static final int ucrop_dimmed_color = 1180;

    public static final int ucrop_frame_color = 1181;

    public static final int ucrop_frame_stroke_size = 1182;

    public static final int ucrop_grid_color = 1183;

    public static final int ucrop_grid_column_count = 1184;

    public static final int ucrop_grid_row_count = 1185;

    public static final int ucrop_grid_stroke_size = 1186;

    public static final int ucrop_show_frame = 1187;

    public static final int ucrop_show_grid = 1188;

    public static final int ucrop_show_oval_crop_frame = 1189;

    public static final int upDuration = 1190;

    public static final int useCompatPadding = 1191;

    public static final int useMaterialThemeColors = 1192;

    public static final int vedioAreaColor = 1193;

    /**
     * video_background2, video_height2 and video_width2 take 1194 to 1196. The TSTextureView2_
     * entries with the same endings in styleable are 6601 to 6603, so the two sets are never
     * interchangeable.
     */
    public static final int video_background2 = 1194;

    public static final int video_height2 = 1195;

    public static final int video_width2 = 1196;

    public static final int viewBackgroundColor = 1197;

    public static final int viewInflaterClass = 1198;

    public static final int viewTransitionMode = 1199;

    public static final int viewTransitionOnCross = 1200;

    public static final int viewTransitionOnNegativeCross = 1201;

    public static final int viewTransitionOnPositiveCross = 1202;

    public static final int visibilityMode = 1203;

    public static final int voiceIcon = 1204;

    public static final int warmth = 1205;

    public static final int waveDecay = 1206;

    public static final int waveOffset = 1207;

    public static final int wavePeriod = 1208;

    public static final int wavePhase = 1209;

    public static final int waveShape = 1210;

    public static final int waveVariesBy = 1211;

    /**
     * The six wheelview_ entries take 1212 to 1217.
     */
    public static final int wheelview_dividerColor = 1212;

    public static final int wheelview_gravity = 1213;

    public static final int wheelview_lineSpacingMultiplier = 1214;

    public static final int wheelview_textColorCenter = 1215;

    public static final int wheelview_textColorOut = 1216;

    public static final int wheelview_textSize = 1217;

    public static final int windowActionBar = 1218;

    public static final int windowActionBarOverlay = 1219;

    public static final int windowActionModeOverlay = 1220;

    public static final int windowFixedHeightMajor = 1221;

    public static final int windowFixedHeightMinor = 1222;

    public static final int windowFixedWidthMajor = 1223;

    public static final int windowFixedWidthMinor = 1224;

    public static final int windowMinWidthMajor = 1225;

    public static final int windowMinWidthMinor = 1226;

    public static final int windowNoTitle = 1227;

    /**
     * The wsh entries take 1228 to 1231. They sort after windowNoTitle (1227) because 's' is above
     * 'i'.
     */
    public static final int wshAccentColor = 1228;

    public static final int wshPrimaryColor = 1229;

    public static final int wshShadowColor = 1230;

    public static final int wshShadowRadius = 1231;

    public static final int yearSelectedStyle = 1232;

    public static final int yearStyle = 1233;

    public static final int yearTodayStyle = 1234;

    /**
     * zoomEnabled is the last attr value, 1235; color starts at 1245.
     */
    public static final int zoomEnabled = 1235;
    }
}
