package com.calvora.video;

/**
 * Every field here is a public static final int with a constant initializer, so it is a
 * compile-time constant that the compiler copies into each class that reads it. Changing a number
 * therefore has no effect on already compiled callers until they are rebuilt. The same property
 * lets these names appear where Java requires constant expressions, such as switch case labels and
 * annotation arguments.
 */
public final class R2 {
    /**
     * This nested class holds only int constants and no methods or state. The constants are
     * grouped by name prefix, and each prefix group uses its own number range.
     */
    public static final class styleable {
        /**
         * The CoordinatorLayout group runs 5909 to 5917 with no gaps, which is nine entries. The
         * CustomAttribute group continues straight on at 5918 to 5920. Every value in this listing
         * is distinct.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 5911;
        public static final int CoordinatorLayout_Layout_layout_anchor = 5912;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 5913;
        public static final int CoordinatorLayout_Layout_layout_behavior = 5914;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 5915;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5916;
        public static final int CoordinatorLayout_Layout_layout_keyline = 5917;
        /**
         * The source order is not the numeric order. The keylines and statusBarBackground entries
         * are declared after the Layout_* ones but hold lower numbers: 5909 and 5910, followed by
         * the Layout_* entries at 5911 to 5917. Code that relies on these values should use the
         * numbers, not the line order.
         */
        public static final int CoordinatorLayout_keylines = 5909;
        public static final int CoordinatorLayout_statusBarBackground = 5910;
        /**
         * This group has three entries, 5918 to 5920, placed directly after the
         * CoordinatorLayout_Layout values. Its names sort after "CoordinatorLayout" even though
         * the field is declared before the Constraint groups.
         */
        public static final int CustomAttribute_attributeName = 5918;
        public static final int CustomAttribute_customBoolean = 5919;
        public static final int CustomAttribute_customColorDrawableValue = 5920;
        /**
         * The Constraint group is one consecutive run, from 5432 here to 5556 at visibilityMode,
         * which is 125 entries. Its numbers sit below the CoordinatorLayout values declared above
         * it. Inserting or removing a name inside the run would shift every later value by one,
         * and compiled callers would keep the old numbers.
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
         * This is the first entry without the android_ prefix. Within this group, all android_*
         * names come first, in alphabetical order, followed by the remaining names, also in
         * alphabetical order.
         */
        public static final int Constraint_animateCircleAngleTo = 5459;
        /**
         * animateRelativeTo at 5460 and animate_relativeTo at 5461 are two separate constants, and
         * both must stay. Within each group, names sort in plain character order, where an
         * uppercase letter comes before the underscore. That is why the camel-case name comes
         * first here and again in ConstraintSet at 5816 and 5817.
         */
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
         * The Constraint and ConstraintOverride groups each have a plain layout_constraintHeight
         * and layout_constraintWidth entry, at 5506 and 5529 here. ConstraintSet has neither, so
         * its numbering does not line up with this group.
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
        /**
         * The same attribute name carries a different number in each group. For example,
         * layout_constraintTag is 5522 here, 5752 under ConstraintOverride and 5879 under
         * ConstraintSet. Use the constant whose prefix matches the group being read, because
         * numbers from another group are not interchangeable.
         */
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
        /**
         * This is the last Constraint value, 5556. The next group in this listing,
         * ConstraintOverride, starts at 5733, so a constant added to this group cannot take the
         * next number without colliding only if it is kept below 5733.
         */
        public static final int Constraint_visibilityMode = 5556;
        /**
         * The ConstraintOverride group runs from 5733 to 5785, which is 53 entries. Unlike
         * Constraint and ConstraintSet, its first entry is a layout_* name rather than an
         * android_* one.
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
        /**
         * In this group, layout_constraintTag is 5752, not the 5522 used under Constraint.
         */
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
        /**
         * motionTarget appears only in the ConstraintOverride group of this listing. Neither
         * Constraint nor ConstraintSet has a matching field.
         */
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
         * The ConstraintSet group starts at 5786, one past the last ConstraintOverride value, and
         * runs to 5908, which is 123 entries. It is followed directly by the CoordinatorLayout
         * values at 5909.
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
         * pivotX and pivotY at 5802 and 5803 exist only in this group. Because of them, this
         * group's android_* entries after this point are two higher, relative to the group start,
         * than the matching entries in Constraint.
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
        /**
         * These two fields hold adjacent values, 5816 and 5817. As with the Constraint group, the
         * camel-case name sorts before the underscored one.
         */
        public static final int ConstraintSet_animateRelativeTo = 5816;
        public static final int ConstraintSet_animate_relativeTo = 5817;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 5818;
        public static final int ConstraintSet_barrierDirection = 5819;
        public static final int ConstraintSet_barrierMargin = 5820;
        public static final int ConstraintSet_chainUseRtl = 5821;
        /**
         * constraintRotate at 5822 and deriveConstraintsFrom at 5825 have no counterpart under the
         * Constraint prefix. Fields with the same name in the two groups therefore cannot be
         * matched up by a fixed numeric offset.
         */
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
        /**
         * Height_default at 5864 follows Guide_percent at 5863 directly, because this group has no
         * plain layout_constraintHeight entry. Width_default at 5886 follows the Vertical_weight
         * entry at 5885 directly for the same reason.
         */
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
        /**
         * In this group, layout_constraintTag is 5879, which differs from the Constraint and
         * ConstraintOverride values for the same attribute name.
         */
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
        /**
         * This is the last ConstraintSet value, 5908. The CoordinatorLayout group begins at the
         * very next number, 5909, so this run has no room to grow without renumbering.
         */
        public static final int ConstraintSet_transitionPathRotate = 5908;
    }
}
