package app.lambdas

import com.ixlador.app.pages.recap.weekly.view.ShareCallback
import m0.f_2
import p0.c_2

suspend fun recapCollectFourSuspend(content: c_2, collector: ShareCallback) {
    val image = content.k()
    // The image from k() passes through f_2.a before it reaches collector.
    collector.invoke(f_2.a(image))
}
