package unnamed;

/**
 * Declaration order fixes ordinal(): InMeasureBlock is 0, InLayoutBlock 1, NotUsed 2.
 */
public enum MeasureUsage {
    InMeasureBlock,
    InLayoutBlock,
    NotUsed;
}
