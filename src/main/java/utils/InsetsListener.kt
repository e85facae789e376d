package utils

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnAttach

/** Hands [view]'s system bar insets to [onInsets] once, as they first arrive. */
class InsetsListener(private val view: View, private val onInsets: (Insets) -> Unit) : OnApplyWindowInsetsListener {
    init {
        // A view added to a laid-out window gets insets only when it asks
        view.doOnAttach { ViewCompat.requestApplyInsets(it) }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        ViewCompat.setOnApplyWindowInsetsListener(view, null)
        onInsets(insets.getInsets(WindowInsetsCompat.Type.systemBars()))
        return insets
    }
}
