/*
 * Animates the animator to 1 with a timing chosen by kind: a 1100 ms linear tween for kind 0, and
 * a 150 ms tween with default easing for any other kind.
 */
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

internal class WarmupTask(
    private val kind: Int,
    private val animator: Animator,
) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> animator.animate(
                target = 1f,
                animationSpec = tween(1100, easing = LinearEasing),
            )

            else -> animator.animate(
                target = 1f,
                animationSpec = tween(150),
            )
        }
    }
}
