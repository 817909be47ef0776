/*
 * Records playback progress for the item within the source, together with the view model's layout
 * mode.
 */
package unnamed

suspend fun TimedFetchJob(viewModel: PlaybackViewModel, source: PlaybackSource, item: PlaybackItem, progress: Double) {
    val resources = viewModel.resources

    resources.record(
        source.id,
        item.id,
        source.type,
        source.name,
        progress,
        viewModel.layoutMode
    )
}
