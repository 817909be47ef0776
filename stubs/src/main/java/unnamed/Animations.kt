// Stands in for Compose's Animatable as the Kotlin files call it under the name Animator
// (animate(target, animationSpec)): the AnimatedValue, whose value jumps to the target.
package unnamed

typealias Animator = AnimatedValue

@Suppress("UNUSED_PARAMETER")
suspend fun Animator.animate(target: Float, animationSpec: androidx.compose.animation.core.AnimationSpec<Float>) {
    snapTo(null, target)
}
