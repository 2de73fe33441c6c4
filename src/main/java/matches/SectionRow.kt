package matches

/**
 * One row inside a matches section: a match (MatchesRow) or an ad slot (AdRow).
 */
interface SectionRow
