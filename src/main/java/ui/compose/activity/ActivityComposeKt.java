/*
 * Sets Compose content as an activity's root view. If a ComposeView is already the first child
 * under the window's content frame, it reuses that view and only swaps its content. Otherwise it
 * builds a new ComposeView, runs three checks that register the activity on the decor view where
 * nothing is set yet, and installs the view with wrap-content layout params. Both paths pass a
 * null parent composition context before setting content.
 */
package ui.compose.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;

public final class ActivityComposeKt {

    public static final ViewGroup.LayoutParams wrapContentParams =
            new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

    public static void setComposeContent(
            ComponentActivity activity,
            b0.b_2 content
    ) {
        View decorView = activity.getWindow().getDecorView();
        ViewGroup contentRoot = decorView.findViewById(android.R.id.content);
        // An empty content frame gives null here, which fails the instanceof test and takes the
        // create path.
        View existingChild = contentRoot.getChildAt(0);

        ComposeView composeView;

        if (existingChild instanceof ComposeView) {
            composeView = (ComposeView) existingChild;

            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        } else {
            composeView = new ComposeView(activity);

            composeView.setParentCompositionContext(null);
            composeView.setContent(content);

            View androidXDecorView = activity.getWindow().getDecorView();

            // Register the activity as owner on the decor view where none is set yet
            if (A8.b_2.r(androidXDecorView) == null) {
                A8.b_2.J(androidXDecorView, activity);
            }
            if (A9.a_2.w(androidXDecorView) == null) {
                A9.a_2.R(androidXDecorView, activity);
            }
            if (f2.a_2.k(androidXDecorView) == null) {
                f2.a_2.I(androidXDecorView, activity);
            }

            // Only a new view is attached here; a reused one already sits in the content frame, so
            // setContentView is not called again.
            activity.setContentView(composeView, wrapContentParams);
        }
    }
}
