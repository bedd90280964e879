/*
 * Shows a full-screen parental gate dialog that asks for a one-digit sum and offers four answer
 * buttons. The dialog either guards a store link or flips a persisted lock flag. onCreate builds
 * the view and calls initDialog, which wires every view and then prepareDialog. prepareDialog
 * reads the stored lock state, sets the title and message to match, and draws a new question.
 * Tapping an answer goes to checkResolutionResult. A right answer saves the flipped state or just
 * closes, then tells the listener. A wrong answer shows a retry panel that redraws the question
 * when tapped.
 */
package com.cymevia.general.parentalLock;

import android.animation.Animator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cymevia.general.EventMessage;
import com.cymevia.general.assets_handling.StringAssetsUtils;
import com.cymevia.general.parentalLock.CustomCardView.KPCardView;
import com.cymevia.general.utils.KPLogger;
import com.cymevia.general.utils.ScreenUtils;
import com.cymevia.general.utils.SdkAnimationsUtils;
import com.cymevia.general.utils.SdkToast;
import com.cymevia.general.utils.SharedPreferencesUtils;
import com.cymevia.general.utils.Utils;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class ParentalLockDialog extends BaseDialog {

    private final String TAG = "ParentalLockDialog";

    /**
     * Card fill colour for the dialog; its corner radius below is in dp and is converted to pixels
     * in initDialogBackgroundView.
     */
    private static final int DIALOG_BACKGROUND = Color.parseColor("#0fcaf7");
    private static final int DIALOG_BACKGROUND_CORNER_RADIUS = 4;

    /**
     * Number of answer buttons; also the divisor for the inner container height and the range of
     * mRightResultIndex.
     */
    private static final int NUMBER_OF_COLUMNS = 4;

    /**
     * Shared-preferences key under which the lock on/off flag is stored and read by the static
     * helpers at the end of the class.
     */
    public static final String PARENTAL_LOCK_ACTIVE_KEY = "PARENTAL_LOCK_ACTIVE_KEY_BOOLEAN";

    public static final float PIVOT_X_FACTOR = 0.722f;
    public static final float PIVOT_Y_FACTOR = 0.04f;

    private View mRootView;
    private int mSize;
    private TextView mDialogTitleTextView;

    private Handler mHandler;

    private View mAnimatableView;
    private TextView mEquationTextView;
    private TextView mResTextView1;
    private TextView mResTextView2;
    private TextView mResTextView3;
    private TextView mResTextView4;
    private LinearLayout mEquationContainerView;
    private View mFeedbackMessageContainer;
    private TextView mFeedbackMessage;
    private TextView mFeedbackMessageAction;
    private RelativeLayout mInnerViewContainer;

    private Random random = new Random();
    /**
     * Reset to 0 in initDialog; incremented on each wrong answer and on each right answer that
     * reaches a non-null listener.
     */
    private int mCounter;
    private TextView mDialogMessage;

    /**
     * Snapshot of the stored lock state taken in prepareDialog; checkResolutionResult saves its
     * inverse and uses it to pick the toast text.
     */
    private boolean mIsLockActive;
    private boolean mIsGateToGooglePlay;
    /**
     * Set on a right answer so closeParentalDialog does not also report a failed entry to the
     * listener.
     */
    private boolean mIsLockChangeSuccessfully;
    /**
     * Position, 0 to 3, of the button showing the correct sum; redrawn on every
     * generateQuestionAnswerSequence call.
     */
    private int mRightResultIndex;
    private ParentLockDialogListener mParentLockDialogListener;
    private int[] mPopLocation;

    public interface ParentLockDialogListener {
        void onPasswordEntered(boolean validPass);
    }

    /**
     * Uses a translucent full-screen theme with no title; the dialog can be cancelled with back or
     * a touch outside it.
     */
    public ParentalLockDialog(Context context, boolean isGateToGooglePlay, int[] popLocation) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPopLocation = popLocation;
        mIsGateToGooglePlay = isGateToGooglePlay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mSize is the shorter screen side; for example, a 1200x1920 tablet gives 1200 and then
        // 960 after the scaling below.
        mSize = Math.min(ScreenUtils.getScreenSize(getContext(), true), ScreenUtils.getScreenSize(getContext(), false));
        if (ScreenUtils.getIsTablet(getContext())) {
            // Tablets use 80% of the shorter screen side
            mSize = (int)(mSize * .8f);
        }
        mRootView = ParentalLockLayoutGenerator.generateParentalLockView(getContext(), mSize);
        setContentView(mRootView);

        // Must run after setContentView, since every init step looks up views in mRootView.
        initDialog();
    }

    private void initDialog() {
        // Created before anything else so closeParentalDialog can always clear its callbacks.
        mHandler = new Handler();

        initDialogBackgroundView();
        initTitle();
        initDialogWidth();
        initExitButton();
        initQuestionAnswerView();
        initMessageTextView();
        initFeedbackMessageView();

        // Runs last because it writes to the title, message, equation and answer views that the
        // init calls above look up.
        prepareDialog();
        mCounter = 0;
    }

    private void initDialogBackgroundView() {
        KPCardView dialogBackGround = (KPCardView) mRootView.findViewById(ParentalLockLayoutGenerator.PARENTAL_CARDVIEW_ID);
        dialogBackGround.setRadius(Utils.dpTOpx(getContext(), DIALOG_BACKGROUND_CORNER_RADIUS));
        dialogBackGround.setCardBackgroundColor(DIALOG_BACKGROUND);
    }

    private void initFeedbackMessageView() {
        mFeedbackMessageContainer = mRootView.findViewById(ParentalLockLayoutGenerator.FEEDBACK_MESSAGE_CONTAINER_ID);
        mFeedbackMessageContainer.setSoundEffectsEnabled(false);
        mFeedbackMessageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error panel draws a fresh question and re-reads the lock state
                // before the equation row is shown again.
                prepareDialog();
                if (mIsLockChangeSuccessfully)
                    mIsLockChangeSuccessfully = false;
                animateFeedBackMessageBack();
            }
        });
        mFeedbackMessage = (TextView) mRootView.findViewById(ParentalLockLayoutGenerator.FEEDBACK_MESSAGE_TEXT_VIEW_ID);
        mFeedbackMessageAction = (TextView) mRootView.findViewById(ParentalLockLayoutGenerator.FEEDBACK_ACTION_TEXT_VIEW_ID);

        mInnerViewContainer = (RelativeLayout) mRootView.findViewById(ParentalLockLayoutGenerator.INNER_VIEW_CONTAINER_ID);
        mInnerViewContainer.getLayoutParams().width = mSize;
        // The width is divided by the column count before scaling, so integer division happens
        // first; mSize 1080 gives 270, times 1.85 is 499.5, stored as 499.
        mInnerViewContainer.getLayoutParams().height = (int) ((mSize / NUMBER_OF_COLUMNS) * 1.85f);
    }

    private void initTitle() {
        mDialogTitleTextView = (TextView) mRootView.findViewById(ParentalLockLayoutGenerator.PARENTAL_DIALOG_TITLE_ID);
    }

    private void initDialogWidth() {
        mAnimatableView = mRootView.findViewById(ParentalLockLayoutGenerator.ANIMATABLE_VIEW);
        if (!ScreenUtils.getIsTablet(getContext())) {
            // Phones use the full shorter screen side, matching mSize from onCreate.
            mAnimatableView.getLayoutParams().width = Math.min(ScreenUtils.getScreenSize(getContext(), true), ScreenUtils.getScreenSize(getContext(), false));
        } else {
            // Tablets use 80% of the shorter screen side
            mAnimatableView.getLayoutParams().width = (int) (Math.min(ScreenUtils.getScreenSize(getContext(), true), ScreenUtils.getScreenSize(getContext(), false)) * .8f);
        }
    }

    private void prepareDialog() {
        try{
            // Re-read from preferences on each call, so the text matches the stored state even
            // after an earlier change.
            mIsLockActive = isParentalLockActive(getContext());

            // In store-gate mode the title and message ignore the lock state; otherwise they offer
            // to deactivate when the lock is on and to activate when it is off.
            if (mIsGateToGooglePlay) {
                mDialogTitleTextView.setText(StringAssetsUtils.getLangString(getContext(), "parentalLockDialogTitleForGooglePlay"));
            } else {
                if (mIsLockActive) {
                    mDialogTitleTextView.setText(StringAssetsUtils.getLangString(getContext(), "parentalLockDialogTitleDeActivate"));
                } else {
                    mDialogTitleTextView.setText(StringAssetsUtils.getLangString(getContext(), "parentalLockDialogTitleActivate"));
                }
            }

            if (mIsGateToGooglePlay) {
                mDialogMessage.setText(StringAssetsUtils.getLangString(getContext(), "parentalLockDialogMessageGooglePlayGateNew"));
            } else {
                if (mIsLockActive) {

                    mDialogMessage.setText(StringAssetsUtils.getLangString(getContext(), "parentalLockDialogMessageParentalLockDeactivationNew"));
                } else {
                    mDialogMessage.setText(StringAssetsUtils.getLangString(getContext(), "parentalLockDialogMessageParentalLockActivationNew"));
                }
            }
        } catch (Exception exception) {
            KPLogger.e(TAG, "Error when trying to prepareDialog: " + exception.getMessage());
        }
        // Outside the try, so a new question is drawn even if setting the texts fails.
        generateQuestionAnswerSequence();
    }

    private void initMessageTextView() {
        mDialogMessage = (TextView) mRootView.findViewById(ParentalLockLayoutGenerator.PARENTAL_LOCK_DIALOG_MESSAGE_TEXTVIEW_ID);
    }

    private void initExitButton() {
        View closeSettingsButton = mRootView.findViewById(ParentalLockLayoutGenerator.EXIT_BUTTON_ID);
        closeSettingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes only when the click animation ends, not on the tap itself.
                SdkAnimationsUtils.animateClick(v, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        closeParentalDialog();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        });
    }

    private void initQuestionAnswerView() {
        mEquationContainerView = (LinearLayout) mRootView.findViewById(ParentalLockLayoutGenerator.EQUATION_VIEW_CONTAINER_ID);
        mEquationTextView = (TextView) mRootView.findViewById(ParentalLockLayoutGenerator.EQUATION_TEXT_VIEW_ID);

        mResTextView1 = (TextView) mRootView.findViewById(ParentalLockLayoutGenerator.ANSWER_1_TEXT_VIEW_ID);
        mResTextView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each button passes its fixed position, which checkResolutionResult compares
                // against mRightResultIndex.
                checkResolutionResult(0);
            }
        });

        mResTextView2 = (TextView) mRootView.findViewById(ParentalLockLayoutGenerator.ANSWER_2_TEXT_VIEW_ID);
        mResTextView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkResolutionResult(1);
            }
        });

        mResTextView3 = (TextView) mRootView.findViewById(ParentalLockLayoutGenerator.ANSWER_3_TEXT_VIEW_ID);
        mResTextView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkResolutionResult(2);
            }
        });

        mResTextView4 = (TextView) mRootView.findViewById(ParentalLockLayoutGenerator.ANSWER_4_TEXT_VIEW_ID);
        mResTextView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkResolutionResult(3);
            }
        });
    }

    private void checkResolutionResult(int answerIndex) {
        try {
            // A right answer in gate mode only closes the dialog. Otherwise the stored flag is
            // inverted; for example, a stored true is saved as false.
            // animateFeedBackMessageSuccess then closes the dialog too.
            if (answerIndex == mRightResultIndex) {
                mIsLockChangeSuccessfully = true;
                if (mIsGateToGooglePlay) {
                    closeParentalDialog();
                } else {
                    if (mIsLockActive) {
                        saveParentalLockState(getContext(), false);
                    } else {
                        saveParentalLockState(getContext(), true);
                    }

                    animateFeedBackMessageSuccess(mIsLockActive);
                }
                // The listener hears true only after the close has run. Because
                // mIsLockChangeSuccessfully is already set, closeParentalDialog does not also send
                // false.
                if (mParentLockDialogListener != null) {
                    mParentLockDialogListener.onPasswordEntered(true);
                    mCounter++;
                }
            } else {
                // A wrong answer leaves the stored state and mRightResultIndex unchanged until the
                // retry panel is tapped.
                animateFeedBackMessageError();
                return;
            }
        } catch (Exception exception) {
            KPLogger.e(TAG, "Error when trying to handle lock icon click: " + exception.getMessage());
        }
    }

    private void generateQuestionAnswerSequence() {
        int[] resultsGenerated = new int[20];
        int[] resultsToShow = new int[NUMBER_OF_COLUMNS];
        // Each operand is 0 to 8, so the correct sum lies between 0 and 16.
        int firstNumber = random.nextInt(9);
        int secondNumber = random.nextInt(9);
        int correctAnswer = firstNumber + secondNumber;
        // One of the four slots is picked for the correct sum, and the other slots are filled with
        // distractors.
        mRightResultIndex = random.nextInt(NUMBER_OF_COLUMNS);
        resultsToShow[mRightResultIndex] = correctAnswer;
        for (int i = 0; i < NUMBER_OF_COLUMNS; i++) {
            if (i != mRightResultIndex) { //If it not a correct result
                do {
                    // Distractors range from 0 to 18. The loop retries until the value is unused
                    // by earlier distractors and differs from the correct sum. The 20-slot marker
                    // array covers every possible value, and enough values are left for the loop
                    // to always finish.
                    resultsToShow[i] = random.nextInt(19);

                } while (resultsGenerated[resultsToShow[i]] != 0 || resultsToShow[i] == resultsToShow[mRightResultIndex]);
                // Marks the value as taken so later distractors cannot repeat it; the correct sum
                // is excluded by the comparison above, not by this array.
                resultsGenerated[resultsToShow[i]] = 1;
            }
        }

        // For example, 3 and 5 show "3 + 5 = ?"; with mRightResultIndex 2, the third button shows
        // 8.
        mEquationTextView.setText(firstNumber + " + " + secondNumber + " = ?");
        for (int i = 0; i < NUMBER_OF_COLUMNS; i++) {
            switch (i) {
                case 0: {
                    mResTextView1.setText(resultsToShow[i] + "");
                    break;
                }
                case 1: {
                    mResTextView2.setText(resultsToShow[i] + "");

                    break;
                }
                case 2: {
                    mResTextView3.setText(resultsToShow[i] + "");

                    break;
                }
                case 3: {
                    mResTextView4.setText(resultsToShow[i] + "");
                    break;
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void show() {
        // Opens through the base class's openDialog rather than Dialog.show. The animatable view
        // is made visible now and again once global layout has finished.
        super.openDialog();
        mAnimatableView.setVisibility(View.VISIBLE);
        Utils.setOnGlobalLayoutFinishListener(mAnimatableView, new Utils.OnGlobalLayoutFinishedListener() {
            @Override
            public void onLayoutFinished() {
                mAnimatableView.setVisibility(View.VISIBLE);
            }
        });

    }

    public void closeParentalDialog() {
        // Drops any pending handler callbacks before closing, so none run against a closed dialog.
        mHandler.removeCallbacksAndMessages(null);
        // A close without a successful answer, such as the exit button, is reported to the
        // listener as a failed entry.
        if(mParentLockDialogListener != null && !mIsLockChangeSuccessfully)
            mParentLockDialogListener.onPasswordEntered(false);
        closeDialog();
    }

    @Override
    public void closeDialog() {
        try {
            // Posts a close event on the default EventBus before the base class closes the dialog;
            // a failure to post is only logged.
            EventMessage eventMessage = new EventMessage(EventMessage.MessageType.PARENTAL_DIALOG_CLOSE);
            EventBus.getDefault().post(eventMessage);
        } catch (Exception exception) {
            KPLogger.e(TAG,"Error when trying to send parental dialog close message: " + exception.getMessage());
        }

        super.closeDialog();
    }

    public void setParentLockDialogListener(ParentLockDialogListener parentLockDialogListener) {
        mParentLockDialogListener = parentLockDialogListener;
    }

    private void animateFeedBackMessageError() {
        // Shows the wrong-answer text with a bold try-again action and hides the equation row; the
        // panel's click listener restores it.
        mCounter++;
        String tryAgain = StringAssetsUtils.getLangString(getContext(), "parentalLockDialogWrongSelectionTryAgain");
        String message = StringAssetsUtils.getLangString(getContext(), "parentalLockDialogWrongSelection");
        SpannableString messageString = new SpannableString(message);
        SpannableString messageAction = new SpannableString(tryAgain);
        messageAction.setSpan(new StyleSpan(Typeface.BOLD), 0, messageAction.length(), 0);
        mFeedbackMessage.setText(messageString);
        mFeedbackMessageAction.setText(messageAction);
        mFeedbackMessageContainer.setVisibility(View.VISIBLE);
        mEquationContainerView.setVisibility(View.INVISIBLE);
    }

    /**
     * activated is the state before the change: true means the lock was on and is now off, so the
     * deactivated toast is shown. Each branch closes the dialog before showing its toast.
     */
    private void animateFeedBackMessageSuccess(boolean activated) {
        if(activated) {
            closeParentalDialog();
            SdkToast.getSdkInstance(getContext()).showToast(StringAssetsUtils.getLangString(getContext(), "parentalLockDialogLockDeactivatedTitle"), Toast.LENGTH_LONG);
        } else {
            closeParentalDialog();
            SdkToast.getSdkInstance(getContext()).showToast(StringAssetsUtils.getLangString(getContext(), "parentalLockDialogLockActivatedTitle"), Toast.LENGTH_LONG);
        }
        mFeedbackMessageContainer.setVisibility(View.VISIBLE);
        // Hides the whole inner container, not only the equation row as the error path does.
        mInnerViewContainer.setVisibility(View.INVISIBLE);
    }

    private void animateFeedBackMessageBack() {
        mFeedbackMessageContainer.setVisibility(View.INVISIBLE);
        mEquationContainerView.setVisibility(View.VISIBLE);
    }

    public static ParentalLockDialog startParentalDialog(Context context,
                                                         final boolean isGateToGooglePlay,  float relativePopX, float relativePopY, final IOnParentalDialogListener listener) {

        // Turns relative factors into pixels; for example, a 1080-pixel width with relativePopX
        // 0.5 gives 540.
        int[] popLocation = new int[]{(int)(ScreenUtils.getScreenSize(context, true) * relativePopX), (int)(ScreenUtils.getScreenSize(context, false) * relativePopY)};
        final ParentalLockDialog dialog = new ParentalLockDialog(context, isGateToGooglePlay, popLocation);
        // onCloseDialog is called on every dismissal, and onInputPass receives each true or false
        // result from the dialog's own listener.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onCloseDialog();;
            }
        });
        dialog.setParentLockDialogListener(new ParentalLockDialog.ParentLockDialogListener() {
            @Override
            public void onPasswordEntered(boolean validPass) {
                listener.onInputPass(validPass);

            }

        });
        // The dialog is shown before it is returned, so callers get an already open dialog.
        dialog.show();
        return dialog;
    }

    public interface IOnParentalDialogListener {
        public void onCloseDialog();
        public void onInputPass(boolean validPass);
    }

    ////////////////////////////////////////// Static methods ////////////////////////////////////////////////////////////
    public static boolean isParentalLockActive(Context context) {
        // The default for a missing key comes from SharedPreferencesUtils.loadBooleanValue.
        return SharedPreferencesUtils.loadBooleanValue(context, PARENTAL_LOCK_ACTIVE_KEY);
    }

    public static void saveParentalLockState(Context context, boolean value) {
        SharedPreferencesUtils.saveBooleanValue(context, PARENTAL_LOCK_ACTIVE_KEY, value);
    }

    public static boolean isLockStateChanged(Context context) {
        // Reports whether the lock key has stored data at all, not what its value is.
        return SharedPreferencesUtils.hasBooleanSharedPreferencesData(context, PARENTAL_LOCK_ACTIVE_KEY);
    }
}
