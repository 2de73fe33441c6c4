package app.pager

import androidx.fragment.app.Fragment

/**
 * Holds the news pages (one per front-page section) under the news screen's header. The pager
 * parts that fill it (app/pager) are still left out of the build, so it shows no pages yet.
 */
class MediaFragment : Fragment()
