/*
 * Maps deeplinks to registered destination specs. register adds each spec to a TreeSet ordered by
 * compareSpecs and, unless its params type is EmptyLaunchParams, also indexes it by that class.
 * findSpecsForLink parses a string with the DeeplinkParser and dispatches it. Web links are
 * matched on host, path and shouldHandle and yield at most one spec. Other links are matched by
 * path rules against every prefix of their path segments. Compiled regexes are cached by pattern
 * text in one map that both matchers share.
 */
package com.taltatia.navigation

import java.util.TreeSet
import app.logging.Logger

class NavigationRouter(private val urlParser: DeeplinkParser) {

    class LaunchParamsSpec<T>(
        val destination: Destination,
        val launchParamsMapper: (ParsedURL) -> T,
        val target: NavigationTarget,
    ) {
        override fun toString() = "LaunchParamsSpec(destination=$destination, target=$target)"
    }

    private val compareFunction: (LaunchParamsSpec<out LaunchParams>, LaunchParamsSpec<out LaunchParams>) -> Int =
        ::compareSpecs

    /**
     * The TreeSet treats a compare result of 0 as a duplicate, so a second spec with the same
     * priority, first link text and first link class is not added.
     */
    val launchSpecs = TreeSet<LaunchParamsSpec<out LaunchParams>>(Comparator { o1, o2 -> compareWith(compareFunction, o1, o2) })

    /**
     * The last registration wins for a given params class.
     */
    val specsByParamsClass = mutableMapOf<Class<*>, LaunchParamsSpec<out LaunchParams>>()

    /**
     * Keyed by raw pattern text, so a PathRule and a WebLink with identical patterns share one
     * compiled Regex.
     */
    private val regexCache = mutableMapOf<String, Regex>()

    private fun findSpecsForPathSegments(parsedUrl: ParsedURL): List<LaunchParamsSpec<out LaunchParams>> =
        if (parsedUrl.pathSegments.size == 1) {
            val path = parsedUrl.path
            findSpecsForPath(parsedUrl, path)
        } else {
            val result = mutableListOf<LaunchParamsSpec<out LaunchParams>>()
            // For segments [a, b, c] the paths tried are "a", "a/b" and "a/b/c"; results are
            // concatenated in that order, and distinct keeps each spec's first occurrence.
            for (i in parsedUrl.pathSegments.indices) {
                val path = parsedUrl.pathSegments.subList(0, i + 1).joinToString("/")
                result += findSpecsForPath(parsedUrl, path)
            }
            result.distinct()
        }

    private fun findSpecsForPath(parsedUrl: ParsedURL, path: String): List<LaunchParamsSpec<out LaunchParams>> =
        buildList {
            for (spec in launchSpecs) {
                // A spec matches when any PathRule matches the path text and that rule's handler
                // also accepts the full parsed URL; iterating launchSpecs keeps the results in
                // compareSpecs order.
                val pathRules = spec.destination.links.filterIsInstance<PathRule>()
                val anyMatching = pathRules
                    .any { pathRule -> pathRule.matchesPath(path) && pathRule.handler()(parsedUrl) }
                if (anyMatching) {
                    add(spec)
                }
            }
        }

    private fun findSpecsForWebLink(parsedUrl: ParsedURL): List<LaunchParamsSpec<out LaunchParams>> {
        val matching = launchSpecs.filter { spec ->
            spec.destination.links
                .filterIsInstance<WebLink>()
                .any { webLink -> parsedUrl.host in webLink.hosts && webLink.matchesLink(parsedUrl.path) && webLink.shouldHandle(parsedUrl) }
        }
        // Several matches are reduced to the first in sorted order, after a warning is logged.
        if (matching.size > 1) {
            Logger.warn("Multiple weblinks matching $parsedUrl: $matching")
            return matching.subList(0, 1)
        } else {
            return matching
        }
    }

    // Orders specs by destination priority, then by the first link's path, then by the first link's type
    private fun compareSpecs(o1: LaunchParamsSpec<out LaunchParams>, o2: LaunchParamsSpec<out LaunchParams>): Int {
        // Ascending order: priority 1 sorts before priority 5, and at equal priority a first link
        // "a" sorts before "b".
        var c = o1.destination.priority.compareTo(o2.destination.priority)
        if (c == 0) {
            // Requires every destination to have at least one link, because first() throws
            // NoSuchElementException on an empty list.
            c = o1.destination.links.first().link.compareTo(o2.destination.links.first().link)
            if (c == 0) {
                // The class name keeps first links of different classes with identical text
                // distinct in the set.
                c = o1.destination.links.first().javaClass.name.compareTo(o2.destination.links.first().javaClass.name)
            }
        }
        return c
    }

    private fun <T> compareWith(compare: (T, T) -> Int, o1: T, o2: T): Int {
        return compare(o1, o2)
    }

    private fun PathRule.matchesPath(linkToMatch: String): Boolean {
        // Regex patterns must match the whole path, because matches is used rather than find;
        // plain links need exact string equality.
        return if (isRegex) {
            val regex = regexCache.getOrPut(link) { Regex(link) }
            regex.matches(linkToMatch)
        } else {
            link == linkToMatch
        }
    }

    private fun WebLink.matchesLink(linkToMatch: String): Boolean {
        // Only the URL path is tested here; the caller checks the host separately.
        return if (isRegex) {
            val regex = regexCache.getOrPut(link) { Regex(link) }
            regex.matches(linkToMatch)
        } else {
            link == linkToMatch
        }
    }

    /**
     * Returns the destination of the first spec in sorted order with this id, or null.
     */
    fun findByDestinationId(destinationId: String): Destination? = launchSpecs
        .firstOrNull { it.destination.id == destinationId }
        ?.destination

    /**
     * Returns null for EmptyLaunchParams and for classes that were never registered.
     */
    fun findByParamsClass(paramsClass: Class<out LaunchParams>): LaunchParamsSpec<out LaunchParams>? {
        return specsByParamsClass[paramsClass]
    }

    fun findSpecsForParsedUrl(parsedUrl: ParsedURL): List<LaunchParamsSpec<out LaunchParams>> {
        return if (parsedUrl.isWebLink) {
            findSpecsForWebLink(parsedUrl)
        } else {
            findSpecsForPathSegments(parsedUrl)
        }
    }

    fun findSpecsForLink(link: String): List<LaunchParamsSpec<out LaunchParams>> {
        // An unparseable link yields an empty list rather than an error.
        val parsedUrl = urlParser.parse(link) ?: return emptyList()
        return findSpecsForParsedUrl(parsedUrl)
    }

    /**
     * reified makes P::class.java available at runtime; because this function is public and
     * inline, the collections it touches must also be public.
     */
    inline fun <reified P : LaunchParams> register(
        destination: Destination,
        target: NavigationTarget,
        noinline launchParamsMapper: (ParsedURL) -> P,
    ) {
        val spec = LaunchParamsSpec(destination, launchParamsMapper, target)
        launchSpecs.add(spec)
        if (P::class.java != EmptyLaunchParams::class.java) {
            specsByParamsClass[P::class.java] = spec
        }
    }

    /**
     * Overload that accepts no launch params mapper and creates empty [LaunchParams] instead
     */
    fun register(destination: Destination, target: NavigationTarget) {
        // P is inferred as EmptyLaunchParams from the mapper's type, so this spec goes into
        // launchSpecs but not into specsByParamsClass.
        register(destination, target, launchParamsMapper = EmptyLaunchParamsMappers.emptyParamsMapper)
    }
}
