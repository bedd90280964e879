/*
 * Builds the parental-lock dialog entirely in code and returns its root view. The root is a dimmed
 * full-screen layer with a centred frame that holds a card. The card has a title row, a divider, a
 * message and a content area. In the content area, an equation row with four circular answer slots
 * overlaps a feedback layer that starts invisible. Key views get IDs that are written into the
 * static fields while the tree is built, so those fields only mean something after
 * generateParentalLockView has run.
 */
package com.cymevia.general.parentalLock;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cymevia.general.parentalLock.CustomCardView.KPCardView;
import com.cymevia.general.utils.Utils;

class ParentalLockLayoutGenerator {
    /**
     * These package-visible ID fields stay 0 until generateParentalLockView assigns them. Those it
     * assigns are replaced with new Utils.generateViewId values on every call, so they identify
     * views of the most recently built tree.
     */
    static int PARENTAL_CARDVIEW_ID;
    static int PARENTAL_DIALOG_TITLE_ID;
    static int PARENTAL_LOCK_DIALOG_MESSAGE_TEXTVIEW_ID;
    static int INNER_VIEW_CONTAINER_ID;
    static int EXIT_BUTTON_ID;
    static int EQUATION_TEXT_VIEW_ID;
    static int ANSWER_1_TEXT_VIEW_ID;
    static int ANSWER_2_TEXT_VIEW_ID;
    static int ANSWER_3_TEXT_VIEW_ID;
    static int ANSWER_4_TEXT_VIEW_ID;
    static int ANIMATABLE_VIEW;
    static int FEEDBACK_MESSAGE_TEXT_VIEW_ID;
    static int FEEDBACK_ACTION_TEXT_VIEW_ID;
    static int FEEDBACK_MESSAGE_CONTAINER_ID;
    static int EQUATION_VIEW_CONTAINER_ID;

    /**
     * Builds one complete dialog tree that is not attached to any parent. dialogSize is a pixel
     * measure: integer division gives the close button dialogSize/17 and each answer circle
     * dialogSize/5. For example, 850 gives 50 px and 170 px.
     */
    public static View generateParentalLockView(Context context, int dialogSize){
        RelativeLayout mainView = new RelativeLayout(context);
        // #50000000 is ARGB black with partial alpha, which gives a translucent dimming layer
        // behind the card.
        mainView.setBackgroundColor(Color.parseColor("#50000000"));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The full-width, centred params put the frame in the middle of the dim layer. Because the
        // frame wraps the card, the card and its margins move together if the frame is
        // transformed.
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);


        FrameLayout animatableFrameLayout = new FrameLayout(context);
        animatableFrameLayout.setId(ANIMATABLE_VIEW = Utils.generateViewId());
        mainView.addView(animatableFrameLayout, lp);



        KPCardView cardView = new KPCardView(context);
        cardView.setId(PARENTAL_CARDVIEW_ID = Utils.generateViewId());
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 10 dp is converted to pixels for the current density. It leaves a band of dim background
        // around the card on every side.
        int dimen = Utils.dpTOpx(context, 10f);
        lp2.setMargins(dimen,dimen,dimen,dimen);
        animatableFrameLayout.addView(cardView, lp2);

        RelativeLayout cardRelativeLayout = new RelativeLayout(context);
        cardView.addView(cardRelativeLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        // This vertical column holds the title row, divider, message and content area. The order
        // of the addView calls below sets their top-to-bottom order.
        LinearLayout innerLinearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams lp0 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cardRelativeLayout.addView(innerLinearLayout, lp0);
        innerLinearLayout.setOrientation(LinearLayout.VERTICAL);
        innerLinearLayout.setGravity(Gravity.CENTER);


        // Close button size scales with the screen height
        int size = dialogSize/17;
        CloseButtonView xView = new CloseButtonView(context, size, size, Color.parseColor("#ffffff"));
        //noinspection ResourceType
        xView.setId(EXIT_BUTTON_ID = Utils.generateViewId());
        // The close button is added to the same RelativeLayout after the column, so it is drawn
        // over the column at the top-right corner, inset 5 dp from the top and right, instead of
        // taking a row of its own.
        lp0 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp0.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp0.setMargins(0,Utils.dpTOpx(context,5f), Utils.dpTOpx(context,5f),0);
        cardRelativeLayout.addView(xView, lp0);



        LinearLayout innerLinearLayout2 = new LinearLayout(context);
        innerLinearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        innerLinearLayout2.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        innerLinearLayout.addView(innerLinearLayout2, lp1);


        // No image is set on the icon here. With wrap_content it takes no space until a drawable
        // is given to it.
        ImageView dialogTitleIcon = new ImageView(context);
        lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        innerLinearLayout2.addView(dialogTitleIcon, lp1);

        TextView dialogTitle = new TextView(context);
        //noinspection ResourceType
        dialogTitle.setId(PARENTAL_DIALOG_TITLE_ID = Utils.generateViewId());
        dialogTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        // Setting both min and max lines to 2 keeps the title row the same height whether the text
        // is short or wraps. Any text beyond two lines is cut off.
        dialogTitle.setMaxLines(2);
        dialogTitle.setMinLines(2);
        dialogTitle.setTextColor(Color.WHITE);
        dialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
        lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp1.setMargins(Utils.dpTOpx(context,10f), 0,0,0);
        innerLinearLayout2.addView(dialogTitle, lp1);

        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#86e6fc"));
        // A 1 dp full-width bar with 5 dp side insets separates the title row from the message.
        lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dpTOpx(context,1));
        lp1.setMargins(Utils.dpTOpx(context,5f), 0, Utils.dpTOpx(context,5f), 0);
        innerLinearLayout.addView(divider, lp1);

        TextView dialogMessage = new TextView(context);
        //noinspection ResourceType
        dialogMessage.setId(PARENTAL_LOCK_DIALOG_MESSAGE_TEXTVIEW_ID = Utils.generateViewId());
        dialogMessage.setGravity(Gravity.CENTER_HORIZONTAL);
        dialogMessage.setPadding(Utils.dpTOpx(context,20f),Utils.dpTOpx(context,10f), Utils.dpTOpx(context,20f), Utils.dpTOpx(context,0f));
        dialogMessage.setTextColor(Color.WHITE);
        dialogMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        innerLinearLayout.addView(dialogMessage, lp1);



        // The equation panel and the feedback panel are both added here with match-parent params,
        // so they occupy the same area and overlap instead of stacking.
        RelativeLayout innerViewContainer = new RelativeLayout(context);
        //noinspection ResourceType
        innerViewContainer.setId(INNER_VIEW_CONTAINER_ID = Utils.generateViewId());
        lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp1.setMargins(Utils.dpTOpx(context,15f), 0, Utils.dpTOpx(context,15f), Utils.dpTOpx(context,15f));
        innerLinearLayout.addView(innerViewContainer, lp1);



        LinearLayout equationViewContainer = new LinearLayout(context);
        equationViewContainer.setOrientation(LinearLayout.VERTICAL);
        //noinspection ResourceType
        equationViewContainer.setId(EQUATION_VIEW_CONTAINER_ID);
        RelativeLayout.LayoutParams rl2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        innerViewContainer.addView(equationViewContainer, rl2);


        LinearLayout topRowViewContainer = new LinearLayout(context);
        topRowViewContainer.setGravity(Gravity.CENTER);
        topRowViewContainer.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout bottomRowViewContainer = new LinearLayout(context);
        bottomRowViewContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Both rows get weight 1, so they split the content area's height evenly. The bottom row
        // also has 20 dp side margins, which narrow the width the four answer slots share.
        lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp1.weight = 1;
        equationViewContainer.addView(topRowViewContainer, lp1);

        lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp1.weight = 1;
        lp1.setMargins(Utils.dpTOpx(context,20f), 0, Utils.dpTOpx(context,20f), 0);
        equationViewContainer.addView(bottomRowViewContainer, lp1);



        TextView equationTextView = new TextView(context);
        //noinspection ResourceType
        equationTextView.setId(EQUATION_TEXT_VIEW_ID = Utils.generateViewId());
        equationTextView.setGravity(Gravity.CENTER);
        equationTextView.setSingleLine(true);
        equationTextView.setTextColor(Color.WHITE);
        // The equation is a single line of 44 sp text centred in the top row. Long equations are
        // not wrapped.
        equationTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 44f);

        topRowViewContainer.addView(equationTextView);



        LinearLayout answer1Container = new LinearLayout(context);
        answer1Container.setGravity(Gravity.CENTER);

        LinearLayout answer2Container = new LinearLayout(context);
        answer2Container.setGravity(Gravity.CENTER);

        LinearLayout answer3Container = new LinearLayout(context);
        answer3Container.setGravity(Gravity.CENTER);

        LinearLayout answer4Container = new LinearLayout(context);
        answer4Container.setGravity(Gravity.CENTER);

        // One params object with weight 1 is reused for all four slots, so the bottom row's width
        // is split into quarters. Because every slot holds the same object, any later change to it
        // affects all four.
        lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp1.weight = 1;
        bottomRowViewContainer.addView(answer1Container, lp1);
        bottomRowViewContainer.addView(answer2Container, lp1);
        bottomRowViewContainer.addView(answer3Container, lp1);
        bottomRowViewContainer.addView(answer4Container, lp1);


        // The four answer views are set up the same way apart from their IDs: single-line,
        // centred, black 35 sp text that stands out against the white circle behind it.
        TextView answer1TextView = new TextView(context);
        //noinspection ResourceType
        answer1TextView.setId(ANSWER_1_TEXT_VIEW_ID  = Utils.generateViewId());
        answer1TextView.setSingleLine(true);
        answer1TextView.setTextColor(Color.BLACK);
        answer1TextView.setGravity(Gravity.CENTER);
        answer1TextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35f);

        TextView answer2TextView = new TextView(context);
        //noinspection ResourceType
        answer2TextView.setId(ANSWER_2_TEXT_VIEW_ID = Utils.generateViewId());
        answer2TextView.setSingleLine(true);
        answer2TextView.setGravity(Gravity.CENTER);
        answer2TextView.setTextColor(Color.BLACK);
        answer2TextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35f);

        TextView answer3TextView = new TextView(context);
        //noinspection ResourceType
        answer3TextView.setId(ANSWER_3_TEXT_VIEW_ID = Utils.generateViewId());
        answer3TextView.setGravity(Gravity.CENTER);
        answer3TextView.setSingleLine(true);
        answer3TextView.setTextColor(Color.BLACK);
        answer3TextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35f);

        TextView answer4TextView = new TextView(context);
        //noinspection ResourceType
        answer4TextView.setId(ANSWER_4_TEXT_VIEW_ID = Utils.generateViewId());
        answer4TextView.setGravity(Gravity.CENTER);
        answer4TextView.setSingleLine(true);
        answer4TextView.setTextColor(Color.BLACK);
        answer4TextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35f);

        // A single white oval is the background of all four answers. With the equal width and
        // height set below, each answer shows as a circle.
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.setShape(new OvalShape());
        shapeDrawable.getPaint().setColor(Color.WHITE);

        answer1TextView.setBackground(shapeDrawable);
        answer2TextView.setBackground(shapeDrawable);
        answer3TextView.setBackground(shapeDrawable);
        answer4TextView.setBackground(shapeDrawable);

        LinearLayout.LayoutParams layoutParams0 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int squareMargin = Utils.dpTOpx(context,10f);
        layoutParams0.setMargins(squareMargin, squareMargin, squareMargin, squareMargin);
        layoutParams0.gravity = Gravity.CENTER;
        // Width and height both equal dialogSize/5. For example, dialogSize 850 gives 170 px
        // circles, and each has 10 dp margins on all sides. The four circles then ask for 4 × (170
        // px + 20 dp) across the bottom row.
        int square = dialogSize/5;
        layoutParams0.height = layoutParams0.width = square;
        answer1Container.addView(answer1TextView, layoutParams0);
        answer2Container.addView(answer2TextView, layoutParams0);
        answer3Container.addView(answer3TextView, layoutParams0);
        answer4Container.addView(answer4TextView, layoutParams0);


        // The feedback panel's padding is 10 dp on the sides, 20 dp on top and 5 dp at the bottom.
        // It frames a centred one-line message near the top and an action label pinned to the
        // bottom-right.
        RelativeLayout feedbackContainer = new RelativeLayout(context);
        //noinspection ResourceType
        feedbackContainer.setId(FEEDBACK_MESSAGE_CONTAINER_ID = Utils.generateViewId());
        feedbackContainer.setPadding(Utils.dpTOpx(context,10f),Utils.dpTOpx(context,20f), Utils.dpTOpx(context,10f), Utils.dpTOpx(context,5f));


        TextView correctOrWrongMessageTextView = new TextView(context);
        //noinspection ResourceType
        correctOrWrongMessageTextView.setId(FEEDBACK_MESSAGE_TEXT_VIEW_ID = Utils.generateViewId());
        correctOrWrongMessageTextView.setGravity(Gravity.CENTER);
        correctOrWrongMessageTextView.setSingleLine(true);
        correctOrWrongMessageTextView.setTextColor(Color.WHITE);
        correctOrWrongMessageTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams1.setMargins(Utils.dpTOpx(context,10f),0,Utils.dpTOpx(context,10f),0);
        feedbackContainer.addView(correctOrWrongMessageTextView, layoutParams1);

        TextView correctOrWrongActionTextView = new TextView(context);
        //noinspection ResourceType
        correctOrWrongActionTextView.setId(FEEDBACK_ACTION_TEXT_VIEW_ID = Utils.generateViewId());
        correctOrWrongActionTextView.setGravity(Gravity.CENTER);
        correctOrWrongActionTextView.setTextColor(Color.WHITE);
        correctOrWrongActionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams1.setMargins(0,0, Utils.dpTOpx(context,10f), 0);
        feedbackContainer.addView(correctOrWrongActionTextView, layoutParams1);


        innerViewContainer.addView(feedbackContainer, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // INVISIBLE, unlike GONE, keeps the hidden panel in measurement and layout. Starting
        // hidden means the equation panel is what shows first.
        feedbackContainer.setVisibility(View.INVISIBLE);

        return mainView;
    }

}
