/*
 * Builds one of two help-center lists, picked by mode. Mode 0 turns each HelpEntryDefinition into
 * a SearchableHelpEntry. Each gets resolved text, a fallback summary, merged keyword lists, search
 * tokens and normalized search strings. Any other mode takes the SearchableHelpEntry list in the
 * repository's skyViewDefinitions, drops SETTING entries and sorts the rest. Both paths read
 * repository state (definitions, context, string and keyword resources) and use its static
 * normalizeKeyword and tokenize helpers, so the output follows the repository's resources at the
 * moment invoke runs.
 */
package com.sollazo.mobileobservatorypro.feature.help.data;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.feature.help.model.HelpEntry;
import com.sollazo.mobileobservatorypro.feature.help.model.HelpEntryKind;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import unnamed.ActionDispatchFunction;
import unnamed.ThrowHelper;

public final class HelpIndexSupplier implements Function0 {
    /**
     * Selects the branch in invoke: 0 builds the searchable index, and every other value builds
     * the sorted list of non-setting entries.
     */
    public final int mode;
    public final HelpCenterRepository repository;

    public HelpIndexSupplier(HelpCenterRepository helpCenterRepository, int mode) {
        this.mode = mode;
        this.repository = helpCenterRepository;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch (this.mode) {
            case 0: {
                // Builds the searchable help index from the entry definitions.
                Iterable<HelpEntryDefinition> definitions = (List) this.repository.definitions.getValue();
                // collectionSizeOrDefault presizes the list with the definitions' size when they
                // form a Collection, and uses 10 otherwise.
                ArrayList<SearchableHelpEntry> searchableEntries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(definitions, 10));
                for (HelpEntryDefinition helpEntryDefinition : definitions) {
                    int titleRes = helpEntryDefinition.titleRes;
                    HelpDestination destination = helpEntryDefinition.destination;
                    // The title text is resolved from titleRes and passed through StringsKt.i0. It
                    // is stored as subtitle and used below as the entry's title.
                    String subtitle = StringsKt.i0(this.repository.resolveText(titleRes)).toString();
                    Number summaryRes = helpEntryDefinition.summaryRes;
                    String string;
                    String summary;
                    // A definition without summaryRes, or one whose resolved text is null, leaves
                    // summary null at this point.
                    if (summaryRes != null && (string = this.repository.resolveText(summaryRes.intValue())) != null) {
                        summary = StringsKt.i0(string).toString();
                    } else {
                        summary = null;
                    }
                    // Turning null into "" keeps later concatenation and tokenize from receiving
                    // null.
                    if (summary == null) {
                        summary = "";
                    }
                    // When the StringsKt.A test holds for the summary, a generic template
                    // formatted with the title replaces it. summaryKind ordinals 0, 1 and 2 select
                    // the feature, category and setting templates.
                    if (StringsKt.A(summary)) {
                        // Falls back to a generic summary that mentions the title.
                        int summaryOrdinal = helpEntryDefinition.summaryKind.ordinal();
                        if (summaryOrdinal == 0) {
                            summary = this.repository.formatText(R.string.help_center_generic_feature_summary, subtitle);
                        } else if (summaryOrdinal == 1) {
                            summary = this.repository.formatText(R.string.help_center_generic_category_summary, subtitle);
                        } else if (summaryOrdinal == 2) {
                            summary = this.repository.formatText(R.string.help_center_generic_setting_summary, subtitle);
                        } else {
                            // An ordinal outside 0..2 goes to
                            // ThrowHelper.throwNoWhenBranchMatched.
                            ThrowHelper.throwNoWhenBranchMatched();
                            searchableEntries = null;
                            break;
                        }
                    }
                    // The destination's label is resolved through the repository's context, and
                    // its route string is kept as is. Both are stored on the entry.
                    String label = destination.label(this.repository.context);
                    String route = destination.getRoute();
                    // Keyword order matters, because the dedup step below keeps the first spelling
                    // of each normalized form. The order is: the definition's own keywords, then
                    // kind keywords, then route keywords, then id-prefix extras.
                    List<String> keywordBuilder = CollectionsKt.createListBuilder();
                    keywordBuilder.addAll(helpEntryDefinition.keywords);
                    // kind ordinals 0, 1 and 2 select the feature, category and setting keyword
                    // arrays.
                    int kindOrdinal = helpEntryDefinition.kind.ordinal();
                    List kindKeywords;
                    if (kindOrdinal == 0) {
                        kindKeywords = this.repository.readKeywords(R.array.help_center_keywords_kind_feature);
                    } else if (kindOrdinal == 1) {
                        kindKeywords = this.repository.readKeywords(R.array.help_center_keywords_kind_category);
                    } else if (kindOrdinal == 2) {
                        kindKeywords = this.repository.readKeywords(R.array.help_center_keywords_kind_setting);
                    } else {
                        // As with summaryKind, an unmatched kind ordinal goes to
                        // throwNoWhenBranchMatched.
                        ThrowHelper.throwNoWhenBranchMatched();
                        searchableEntries = null;
                        break;
                    }
                    keywordBuilder.addAll(kindKeywords);
                    // routeKey comes from applying StringsKt.a0 to the route, first with "?" and
                    // then with "/". Several keys share one array: for example, "events",
                    // "favorite_events", "solar_eclipses" and "lunar_eclipses" all add the events
                    // keywords. A key with no match adds an empty list.
                    String routeKey = StringsKt.a0(StringsKt.a0(route, "?"), "/");
                    keywordBuilder.addAll("dashboard".equals(routeKey)
                            ? this.repository.readKeywords(R.array.help_center_keywords_route_dashboard)
                            : "settings".equals(routeKey)
                            ? this.repository.readKeywords(R.array.help_center_keywords_route_settings)
                            : "search".equals(routeKey)
                            ? this.repository.readKeywords(R.array.help_center_keywords_route_search)
                            : "location".equals(routeKey) || "location_settings".equals(routeKey)
                            ? this.repository.readKeywords(R.array.help_center_keywords_route_location)
                            : "notifications".equals(routeKey)
                            ? this.repository.readKeywords(R.array.help_center_keywords_route_notifications)
                            : "downloads".equals(routeKey)
                            ? this.repository.readKeywords(R.array.help_center_keywords_route_downloads)
                            : "rate_app".equals(routeKey)
                            ? this.repository.readKeywords(R.array.help_center_keywords_route_rate_app)
                            : "apparent_sizes".equals(routeKey)
                            ? this.repository.readKeywords(R.array.help_center_keywords_route_apparent_sizes)
                            : "sun".equals(routeKey)
                            ? this.repository.readKeywords(R.array.help_center_keywords_route_sun)
                            : "moon".equals(routeKey)
                            ? this.repository.readKeywords(R.array.help_center_keywords_route_moon)
                            : "earth_map".equals(routeKey)
                            ? this.repository.readKeywords(R.array.help_center_keywords_route_earth_map)
                            : "twilight".equals(routeKey)
                            ? this.repository.readKeywords(R.array.help_center_keywords_route_twilight)
                            : "events".equals(routeKey) || "favorite_events".equals(routeKey)
                            || "solar_eclipses".equals(routeKey) || "lunar_eclipses".equals(routeKey)
                            ? this.repository.readKeywords(R.array.help_center_keywords_route_events)
                            : "equipment".equals(routeKey) || "equipment_select".equals(routeKey)
                            ? this.repository.readKeywords(R.array.help_center_keywords_route_equipment)
                            : "astro_calculators".equals(routeKey)
                            ? this.repository.readKeywords(R.array.help_center_keywords_route_astro_calculators)
                            : "observing_lists".equals(routeKey) || "observing_plan_generator".equals(routeKey)
                            || "observation_logs".equals(routeKey) || "create_observation_log".equals(routeKey)
                            ? this.repository.readKeywords(R.array.help_center_keywords_route_observing)
                            : "telescope_control".equals(routeKey) || "telescope_connection".equals(routeKey)
                            || "telescope_alignment".equals(routeKey)
                            ? this.repository.readKeywords(R.array.help_center_keywords_route_telescope)
                            : "premium".equals(routeKey) || "supporter_subscription".equals(routeKey)
                            ? this.repository.readKeywords(R.array.help_center_keywords_route_premium)
                            : "sky_view".equals(routeKey) || "sky_view_zenith".equals(routeKey)
                            || "augmented_sky_view".equals(routeKey)
                            ? this.repository.readKeywords(R.array.help_center_keywords_route_sky_view)
                            : "solar_system_3d".equals(routeKey)
                            ? this.repository.readKeywords(R.array.help_center_keywords_route_solar_system_3d)
                            : StringsKt.T(routeKey, "objects_", false) || "database".equals(routeKey)
                            ? this.repository.readKeywords(R.array.help_center_keywords_route_objects)
                            : CollectionsKt.emptyList());
                    // Ids that pass StringsKt.T with "skyview." get a fixed list of sky-map
                    // synonyms in several languages. The blocks below do the same for other id
                    // prefixes. Accented and unaccented spellings are both listed, and dedup by
                    // normalizeKeyword decides whether both survive.
                    if (StringsKt.T(helpEntryDefinition.id, "skyview.", false)) {
                        keywordBuilder.addAll(CollectionsKt.listOf(new String[]{"skyview", "sky view", "skymap", "sky map", "star map", "himmel", "himmelskarte", "sternkarte", "ciel", "carte du ciel", "carte etoilee", "carte \u00e9toil\u00e9e", "mapa del cielo", "carta estelar", "mappa del cielo", "mappa stellare"}));
                    }
                    if (StringsKt.T(helpEntryDefinition.id, "database.type.", false)) {
                        keywordBuilder.addAll(CollectionsKt.listOf(new String[]{"browse objects", "object browser", "object database", "catalog browser", "objektdatenbank", "objektkatalog", "objektliste", "base de donnees d objets", "base de donn\u00e9es d\u2019objets", "catalogue d objets", "catalogue d\u2019objets", "liste d objets", "liste d\u2019objets", "base de datos de objetos", "catalogo de objetos", "cat\u00e1logo de objetos", "lista de objetos", "database oggetti", "catalogo oggetti", "lista oggetti"}));
                    }
                    if (StringsKt.T(helpEntryDefinition.id, "calculators.", false)) {
                        keywordBuilder.addAll(CollectionsKt.listOf(new String[]{"astro calculator", "astronomy calculator", "astrophotography calculator", "astronomie rechner", "astro rechner", "calculateur astro", "calculateur d astronomie", "calculateur d\u2019astronomie", "calculateur astrophotographie", "calculadora astro", "calculadora de astronomia", "calculadora de astronom\u00eda", "calculadora de astrofotografia", "calculadora de astrofotograf\u00eda", "calcolatore astro", "calcolatore di astronomia", "calcolatore astrofotografia"}));
                    }
                    if (StringsKt.T(helpEntryDefinition.id, "notifications.", false)) {
                        keywordBuilder.addAll(CollectionsKt.listOf(new String[]{"alert settings", "notification setup", "benachrichtigungseinstellungen", "alarm einstellungen", "reglages des notifications", "r\u00e9glages des notifications", "configuration des notifications", "parametres des alertes", "param\u00e8tres des alertes", "ajustes de notificaciones", "configuracion de alertas", "configuraci\u00f3n de alertas", "impostazioni notifiche", "configurazione avvisi"}));
                    }
                    // The "observing." and "observation_logs." prefixes share one list of workflow
                    // and planning terms.
                    if (StringsKt.T(helpEntryDefinition.id, "observing.", false) || StringsKt.T(helpEntryDefinition.id, "observation_logs.", false)) {
                        keywordBuilder.addAll(CollectionsKt.listOf(new String[]{"observing workflow", "beobachtungs workflow", "planning workflow", "beobachtungsplanung", "flux d observation", "flux d\u2019observation", "plan d observation", "plan d\u2019observation", "journal d observation", "journal d\u2019observation", "flujo de observacion", "flujo de observaci\u00f3n", "plan de observacion", "plan de observaci\u00f3n", "registro de observacion", "registro de observaci\u00f3n", "flusso di osservazione", "piano di osservazione", "registro osservazioni"}));
                    }
                    // Freezes the assembled keyword list; every later step reads builtKeywords or
                    // lists derived from it.
                    List<String> builtKeywords = CollectionsKt.build(keywordBuilder);
                    ArrayList<String> trimmedKeywords = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(builtKeywords, 10));
                    // Each keyword goes through StringsKt.i0, in the same way as the title and
                    // summary.
                    for (String keyword : builtKeywords) {
                        trimmedKeywords.add(StringsKt.i0(keyword).toString());
                    }
                    ArrayList<String> nonBlankKeywords = new ArrayList<>();
                    // Keywords for which StringsKt.A holds are dropped, so they neither reach the
                    // dedup set nor add tokens.
                    for (String keyword : trimmedKeywords) {
                        if (!StringsKt.A(keyword)) {
                            nonBlankKeywords.add(keyword);
                        }
                    }
                    // Keeps the first keyword of each normalized form.
                    HashSet<String> seen = new HashSet<>();
                    ArrayList<String> uniqueKeywords = new ArrayList<>();
                    for (String keyword : nonBlankKeywords) {
                        // HashSet.add returns false when the normalized form was already seen. For
                        // two keywords with the same normalized form, only the earlier one is
                        // kept, with its original spelling.
                        if (seen.add(HelpCenterRepository.normalizeKeyword(keyword))) {
                            uniqueKeywords.add(keyword);
                        }
                    }
                    // Tokens come from the title, summary and label, then from each unique keyword
                    // in order.
                    List<String> tokenBuilder = CollectionsKt.createListBuilder();
                    tokenBuilder.addAll(HelpCenterRepository.tokenize(subtitle));
                    tokenBuilder.addAll(HelpCenterRepository.tokenize(summary));
                    tokenBuilder.addAll(HelpCenterRepository.tokenize(label));
                    for (String keyword : uniqueKeywords) {
                        tokenBuilder.addAll(HelpCenterRepository.tokenize(keyword));
                    }
                    List<String> tokens = CollectionsKt.build(tokenBuilder);
                    ArrayList<String> longTokens = new ArrayList<>();
                    for (String token : tokens) {
                        // Tokens of one character are discarded; a two-character token such as
                        // "uv" is kept.
                        if (token.length() > 1) {
                            longTokens.add(token);
                        }
                    }
                    // distinct removes repeated tokens and keeps each token's first position, so
                    // title tokens come before keyword tokens.
                    List<String> keywordsAll = CollectionsKt.distinct(longTokens);
                    // The entry stores the resolved title, the summary after any fallback, and the
                    // resolved label and route.
                    HelpEntry entry = new HelpEntry(helpEntryDefinition.id, helpEntryDefinition.kind, subtitle, summary, label, route);
                    // searchBoost is copied unchanged from the definition.
                    int searchBoost = helpEntryDefinition.searchBoost;
                    String normalizedTitle = HelpCenterRepository.normalizeKeyword(subtitle);
                    // joinedKeywords is built by CollectionsKt.p from uniqueKeywords with " ". It
                    // feeds both normalizedKeywords and normalizedText.
                    String joinedKeywords = CollectionsKt.p(uniqueKeywords, " ", null, null, 0, null, 62);
                    String normalizedKeywords = HelpCenterRepository.normalizeKeyword(joinedKeywords);
                    // The four parts are joined with single spaces before normalization. For
                    // example, title "Moon", summary "Phases", label "Moon" and keyword "luna"
                    // give "Moon Phases Moon luna".
                    String normalizedText = HelpCenterRepository.normalizeKeyword(subtitle + ' ' + summary + ' ' + label + ' ' + joinedKeywords);
                    searchableEntries.add(new SearchableHelpEntry(entry, searchBoost, normalizedTitle, normalizedKeywords, normalizedText, keywordsAll));
                }
                // The result holds one SearchableHelpEntry for each definition, in definition
                // order.
                obj = searchableEntries;
                break;
            }
            default: {
                // Lists all entries except settings, sorted.
                Iterable<SearchableHelpEntry> searchableEntries = (List) this.repository.skyViewDefinitions.getValue();
                ArrayList<HelpEntry> entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(searchableEntries, 10));
                for (SearchableHelpEntry searchableEntry : searchableEntries) {
                    entries.add(searchableEntry.entry);
                }
                ArrayList<HelpEntry> visibleEntries = new ArrayList<>();
                for (HelpEntry entry : entries) {
                    // Entries of kind SETTING are left out; feature and category entries remain.
                    if (entry.kind != HelpEntryKind.SETTING) {
                        visibleEntries.add(entry);
                    }
                }
                // ComparisonsKt.a combines two ActionDispatchFunction instances into the sort
                // comparator: one built on the repository, the other from the value 4. sortedWith
                // returns a new list and leaves visibleEntries as it was.
                obj = CollectionsKt.sortedWith(visibleEntries, ComparisonsKt.a(new ActionDispatchFunction(this.repository), new ActionDispatchFunction(4)));
            }
        }
        return obj;
    }
}
