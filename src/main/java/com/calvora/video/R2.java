package com.calvora.video;

/**
 * Holds only int constants. Each is static final with a constant initializer, so Java copies the
 * number into every class that refers to it when that class is compiled. A changed number here
 * reaches existing callers only after they are recompiled too.
 */
public final class R2 {

    /**
     * Names follow an Owner_attribute pattern, such as Chip_rippleColor. Because every field is a
     * compile-time constant, each can serve as a switch case label or an annotation argument,
     * which a non-final field could not.
     */
    public static final class styleable {
        /**
         * Every value in this class is distinct, and each group is numbered one step at a time. A
         * repeated number would make two names compare equal, and using both in one switch would
         * fail to compile as a duplicate case label.
         */
        public static final int CardView_cardPreventCornerOverlap = 5316;
        public static final int CardView_cardUseCompatPadding = 5317;
        public static final int CardView_contentPadding = 5318;
        public static final int CardView_contentPaddingBottom = 5319;
        public static final int CardView_contentPaddingLeft = 5320;
        public static final int CardView_contentPaddingRight = 5321;
        public static final int CardView_contentPaddingTop = 5322;
        /**
         * Underscores inside an attribute name stay as they are, as in
         * carousel_touchUp_dampeningFactor. The Carousel block covers 5323 through 5332, and Chip
         * starts at 5333.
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
         * The Chip_android_ entries come first in the Chip block, 5333 through 5338, before the
         * other Chip attributes begin at 5339. The block ends at 5372, and ChipGroup continues at
         * 5373.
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
        public static final int ChipGroup_checkedChip = 5373;
        public static final int ChipGroup_chipSpacing = 5374;
        public static final int ChipGroup_chipSpacingHorizontal = 5375;
        public static final int ChipGroup_chipSpacingVertical = 5376;
        public static final int ChipGroup_singleLine = 5377;
        public static final int ChipGroup_singleSelection = 5378;
        /**
         * ClassicsFooter and ClassicsHeader share many attribute names but use separate numbers.
         * The offset between matching names is not constant, because the header has extra entries
         * such as srlEnableLastTime. srlAccentColor is 5379 versus 5390, a difference of 11, while
         * srlFinishDuration is 5387 versus 5399, a difference of 12. One group's value therefore
         * cannot be derived from the other's by adding a fixed amount.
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
         * Header entries with no footer counterpart, namely srlEnableLastTime, srlTextSizeTime and
         * srlTextTimeMarginTop, sit among the shared names. This shifts every shared name that
         * follows them. The block ends at 5403, and ClearEditText continues at 5404.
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
         * The three ClearEditText constants run from 5404 to 5406. The next number in sequence,
         * 5407, belongs to CollapsingToolbarLayout_collapsedTitleGravity, which is listed below
         * the two Layout entries.
         */
        public static final int ClearEditText_icon = 5404;
        public static final int ClearEditText_icon_height = 5405;
        public static final int ClearEditText_icon_width = 5406;
        /**
         * These two Layout entries are listed before the block below them but hold higher numbers,
         * 5423 and 5424, so the numbers do not follow the order in this file. For example,
         * collapseMode at 5423 is listed above collapsedTitleGravity at 5407. Code that walks a
         * range must use the numbers, not the listing order.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 5423;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 5424;
        /**
         * This block runs from 5407 through 5422, ending at toolbarId. Together with the two
         * Layout entries above, CollapsingToolbarLayout spans 5407 to 5424 without a gap.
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
         * Numbering resumes at 5425, right after the 5424 used above. ColorStateListItem_alpha
         * (5425) and ColorStateListItem_android_alpha (5426) are separate constants. Passing one
         * where the other is expected refers to a different attribute, and nothing at compile time
         * catches the mix-up.
         */
        public static final int ColorStateListItem_alpha = 5425;
        public static final int ColorStateListItem_android_alpha = 5426;
        public static final int ColorStateListItem_android_color = 5427;
        /**
         * CompoundButton holds 5428 to 5431, which is the last value before the jump to 5557.
         */
        public static final int CompoundButton_android_button = 5428;
        public static final int CompoundButton_buttonCompat = 5429;
        public static final int CompoundButton_buttonTint = 5430;
        public static final int CompoundButton_buttonTintMode = 5431;
        /**
         * Numbering jumps here from 5431 to 5557, so no constant in this class holds a value
         * between those two. A check that treats the values as one unbroken run across groups
         * would give wrong results at this boundary.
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
         * The ReactiveGuide block continues directly from 5671 to 5672, even though its names
         * differ from the Layout group after the shared ConstraintLayout prefix. Only the name
         * prefix tells the groups apart, not any break in the numbers.
         */
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_animateChange = 5672;
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToAllConstraintSets = 5673;
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToConstraintSet = 5674;
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_valueId = 5675;
        public static final int ConstraintLayout_placeholder_content = 5676;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 5677;
        /**
         * ConstraintOverride repeats many attribute names from ConstraintLayout_Layout under
         * different numbers. For example, barrierDirection is 5583 in the Layout group but 5708
         * here, and layout_constrainedHeight is 5614 there but 5732 here. The two sets cannot be
         * swapped by name alone.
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
        /**
         * This is the highest value in the class, 5732. Any new constant must avoid every number
         * already used here, including values from groups that come earlier in the file.
         */
        public static final int ConstraintOverride_layout_constrainedHeight = 5732;
    }
}
