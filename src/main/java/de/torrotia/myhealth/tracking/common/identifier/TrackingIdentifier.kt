/*
 * Defines the fixed vocabulary of page and action names that the app reports to its tracking
 * layer, grouped by section, page and action. Page and Action are interfaces whose only shared
 * member is a string value; nested enums carry fixed names, while sealed classes mix singleton
 * objects with classes that build the name from runtime text. Only Action can send itself, through
 * track, which forwards the action and a context map to trackAction. Nothing here holds mutable
 * state, so constants can be used from any call site without setup.
 */
package de.torrotia.myhealth.tracking.common.identifier

import de.torrotia.myhealth.tracking.presentation.trackAction
import java.util.HashMap

/**
 * Alle verfügbaren Kernaktionen.
 *
 * Eng assoziierte Aktionen sind in Gruppen zusammengefasst.
 */
object TrackingIdentifier {
    /** Der für Tracking zusammengefasste Bereich einer App */
    enum class Section(val value: String) {
        /**
         * Each constant carries its label in value, and the label can differ from the constant
         * name (Settings carries "Einstellungen"), so code that needs the label must read value
         * rather than name.
         */
        Services("Services"),
        HUK("HUK"),
        Settings("Einstellungen")
    }

    /**
     * Sammelt alle Seiten, die zum Anwendungsfall eines Workflows gehören.
     */
    interface Page {
        /**
         * value is the only member every Page implements; enums and sealed classes below supply it
         * through their constructor parameter, so any Page can be handled uniformly by reading
         * value.
         */
        val value: String

        /**
         * Nested type names repeat between Page and Action (Contact, Emergency, Country, Inbox,
         * Submission and more). Page.Contact and Action.Contact are unrelated types, so references
         * need the full qualifying path to pick the right one.
         */
        enum class App(override val value: String) : Page {
            /** Seitenaufruf der Funktionsbewertung */
            Review("Hinweis_Funktionsbewertung_Daumen")
        }

        /** Custom-Seitenaufrufe für den Kontakt */
        enum class Contact(override val value: String) : Page {
            Menu("Kontakt-HUK"),
            Form("Nachricht-HUK"),
            Feedback("Feedback-HUK")
        }

        enum class Emergency(override val value: String) : Page {
            Contact24H("24h-Kontakt"),
            Location24H("24h-Standort"),
            Message24H("24h-Nachricht")
        }

        enum class Submission(override val value: String) : Page {
            Barmer("Rechnungseinreichung_Einwilligung_BARMER"),
            ContractSelection("Rechnungseinreichung_Vertragsauswahl"),
            Selection("Rechnungseinreichung_Auswahl"),
            Summary("Rechnungseinreichung_Zusammenfassung"),
            SummaryAdd("Rechnungseinreichung_Zusammenfassung_hinzufügen"),
            FAQ("Rechnungseinreichung_FAQ"),
            Settings("Rechnungseinreichung_Einstellungen")
        }

        enum class Inbox(override val value: String) : Page {
            Empty("Leistungsabrechnungen_Übersicht_Ohne-LAS"),
            List("Leistungsabrechnungen_Übersicht_Mit-LAS"),
            Inactive("Leistungsabrechnungen_Übersicht_Postfach-aktivieren"),
            Document("Leistungsabrechnung_LAS-Anzeige"),
        }

        enum class Contract(override val value: String) : Page {
            Overview("Vertragsübersicht")
        }

        enum class HealthPortal(override val value: String) : Page {
            Overview("Gesundheitsportal")
        }

        enum class Disease(override val value: String) : Page {
            Overview("Reisekrankheiten Übersicht"),
            Information("Reisekrankheiten Detail")
        }

        enum class Profile(override val value: String) : Page {
            PersonalData("Persönliche Daten");
        }

        enum class InsurantSwitch(override val value: String) : Page {
            Overview("VP-Auswahlscreen"),
            ErrorDialog("Hinweis_Ladefehler_VP-Menü")
        }

        enum class Country(override val value: String) : Page {
            Overview("Reiseland Übersicht"),
            Detail("Reiseland Detail"),
            SOS("Ausland-Notruf")
        }

        enum class NavigationMenu(override val value: String) : Page {
            Services("Services Übersicht"),
            Settings("Einstellungen Übersicht"),
            Insurance("PKV")
        }

        enum class BackTraining(override val value: String) : Page {
            Onboarding("Kaia_Rückentraining_Onboarding"),
            Activation("Kaia_Rückentraining_Aktivierung"),
            Renewal("Kaia_Rückentraining_Verlängerung")
        }

        /**
         * Sealed so that a when over ServiceGuide can be exhaustive. Objects are singletons with
         * fixed names, while Services and Information compute their name when constructed.
         */
        sealed class ServiceGuide(override val value: String) : Page {
            object Categories : ServiceGuide("Tarifguide_Kategorieübersicht")

            /**
             * The category is inserted verbatim, so category "Zahn" gives
             * "Tarifguide_Zahn_Leistungsübersicht". As a plain class without equals, two instances
             * with the same category are not equal, so compare value instead of the objects.
             */
            class Services(category: String) : ServiceGuide("Tarifguide_%s_Leistungsübersicht".format(category))

            object CategoriesOnboarding : ServiceGuide("Tarifguide_Onboarding")

            /**
             * Both arguments are inserted verbatim with an underscore between them, so "Zahn" and
             * "Implantate" give "Tarifguide_Zahn_Implantate". An underscore inside either argument
             * makes the two parts impossible to tell apart in the result.
             */
            class Information(category: String, serviceType: String) :
                ServiceGuide("Tarifguide_%s_%s".format(category, serviceType))

            object Error : ServiceGuide("Tarifguide_Leistungsdetail_Ladefehler")
        }

        /**
         * Custom-Seitenaufrufe für die Reiseplanung
         */
        enum class Travel(override val value: String) : Page {
            /**
             * Prepare's value is the same text that Action.Travel.PrepareTab puts in front of its
             * tab title.
             */
            Services("Auslandsreise"),
            Prepare("Reise vorbereiten")
        }
    }

    /**
     * Sammelt alle Aktionen, die zum Anwendungsfall eines Workflows gehören.
     */
    interface Action {
        /**
         * Every Action inherits track, including Generic, which accepts any string and so allows
         * tracking an action without adding a constant. Like the parameterised sealed classes,
         * Generic instances compare by identity, not by value.
         */
        val value: String

        /** Sendet diese Aktion mit den optionalen Kontextdaten an das Tracking. */
        fun track(contextData: HashMap<String, String> = HashMap()) {
            // The action object itself, not just its value, is handed to trackAction, so that
            // function receives the concrete type. The default HashMap() is evaluated anew on each
            // call that omits the argument, so no map is shared between such calls. The parameter
            // type is java.util.HashMap, so a read-only map from mapOf must be copied into a
            // HashMap before passing.
            trackAction(this, contextData)
        }

        /**
         * Generisch erzeuge eine neue Custom-Aktion.
         */
        class Generic(override val value: String) : Action

        /**
         * Custom Trackingaktionen für die Werbung
         */
        enum class Advertisement(override val value: String) : Action {
            /**
             * Three constants cover showing, swiping and tapping the same advertisement tile, so
             * each interaction is counted as a separate action.
             */
            Display("Kachel_Services_Werbung_Anzeigen"),
            Slide("Kachel_Services_Werbung_Wischen"),
            Tap("Kachel_Services_Werbung_Tippen")
        }

        /**
         * Custom Trackingaktionen für den Kontakt
         */
        enum class Contact(override val value: String) : Action {
            /**
             * Message, MessageSendFail and MessageCanceled are separate constants, so a caller
             * must choose the one matching how sending ended.
             */
            CallNow("Klick_Anruf-HUK"),
            OpenInsuranceWebsite("Klick_HUK.de"),
            Message("Kontakt-Nachricht_senden"),
            MessageSendFail("Kontakt-Nachricht_senden-fehlgeschlagen"),
            MessageCanceled("Kontakt-Nachricht_senden_abbrechen"),
        }

        /**
         * Unlike Page.ServiceGuide, this is a plain enum because its only action has a fixed name.
         */
        enum class ServiceGuide(override val value: String) : Action {
            InsurantSwitch("VP-Wechselbutton_Services_Tarifguide")
        }

        enum class Emergency(override val value: String) : Action {
            /**
             * Location is tracked at three levels: activating it from the contact screen, toggling
             * it inside the message, and the system permission result with its own grant, decline
             * and failure constants.
             */
            Contact24HPhone("24h-Kontakt_Anruf-HUK"),
            Contact24HMessage("24h-Kontakt_Nachricht_HUK"),
            Contact24HMessageSend("24h-Kontakt_Nachricht_senden"),
            Contact24HMessageSendCancel("24h-Kontakt_oder_Nachricht_senden_abbrechen"),
            Contact24HLocationActivate("24h-Kontakt_Standortaktivierung"),
            Contact24HMessageLocationActivate("24h-Kontakt_Nachricht_Standort-An"),
            Contact24HMessageLocationDeactivate("24h-Kontakt_Nachricht_Standort-Aus"),
            Contact24HMessageInsuranceActivate("24h-Kontakt_Nachricht_VNR-An"),
            Contact24HMessageInsuranceDeactivate("24h-Kontakt_Nachricht_VNR-Aus"),
            LocationPermissionGrant("Permission_Standort-An"),
            LocationPermissionDecline("Permission_Standort-Aus"),
            LocationFailed("Permission_Standort-fehlgeschlagen")
        }

        /**
         * Same three outcomes as the contact message actions: sent, failed and cancelled.
         */
        enum class Feedback(override val value: String) : Action {
            Sent("Kontakt-Feedback_und_Hilfe_zur_App_senden"),
            SentFailed("Kontakt-Feedback_und_Hilfe_zur_App_senden-fehlgeschlagen"),
            SentCanceled("Kontakt-Feedback_und_Hilfe_zur_App_abbrechen")
        }

        enum class Country(override val value: String) : Action {
            /**
             * The Overview and Detail prefixes record which screen the action fired from;
             * SOSPhoneCall belongs to the emergency-number page Page.Country.SOS.
             */
            OverviewFavorite("Favicon_Reiseland"),
            OverviewSearch("Suche_Reiseland"),
            DetailFavorite("Favicon_Reiseland-Detail"),
            DetailTravelInformation("Klick_Reiseland-Informationen"),
            DetailEmbassyPhone("Klick_Reiseland-Telefon-Botschaft"),
            DetailSOSPhone("Klick_Reiseland-Telefon-Notruf"),
            DetailEmail("Klick_Reiseland-Email"),
            SOSPhoneCall("Ausland-Notruf_Anruf")
        }

        enum class Inbox(override val value: String) : Action {
            /**
             * Each error state has its own follow-up constants for the dialog choice, for example
             * ActivateErrorMissingMail followed by either ActivateErrorMissingMailConfirm or
             * ActivateErrorMissingMailCancel, and ActivateError followed by Cancel or Retry.
             */
            Activate("Leistungsabrechnung_Postfach-Aktivieren"),
            ActivateErrorMissingMail("Leistungsabrechnung_Postfach-Aktivieren_Keine-Email"),
            ActivateErrorMissingMailConfirm("Leistungsabrechnung_Postfach-Aktivieren_Keine-Email_Zum-Kundenbereich"),
            ActivateErrorMissingMailCancel("Leistungsabrechnung_Postfach-Aktivieren_Keine-Email_Abbrechen"),
            ActivateSuccess("Leistungsabrechnung_Postfach-Aktivieren_erfolgreich"),
            ActivateError("Leistungsabrechnung_Postfach-Aktivieren_fehlgeschlagen"),
            ActivateErrorCancel("Leistungsabrechnung_Postfach-Aktivieren_fehlgeschlagen_abbrechen"),
            ActivateErrorRetry("Leistungsabrechnung_Postfach-Aktivieren_fehlgeschlagen_wiederholen"),
            ErrorTechnical("Leistungsabrechnung_Technik-Fehler"),
            ErrorTechnicalCancel("Leistungsabrechnung_Technik-Fehler_abbrechen"),
            ErrorTechnicalRetry("Leistungsabrechnung_Technik-Fehler_wiederholen"),
            Download("Leistungsabrechnung_Download"),
            DownloadSuccess("Leistungsabrechnung_Download_erfolgreich"),
            DownloadCancel("Leistungsabrechnung_Download_abbrechen"),
            DownloadError("Leistungsabrechnung_Download_fehlgeschlagen"),
            /**
             * ForceDownload repeats the start, success, error and cancel outcomes of Download as
             * separate constants.
             */
            ForceDownload("Leistungsabrechnung_Zwangsdownload"),
            ForceDownloadSuccess("Leistungsabrechnung_Zwangsdownload_erfolgreich"),
            ForceDownloadError("Leistungsabrechnung_Zwangsdownload_fehlgeschlagen"),
            ForceDownloadCancel("Leistungsabrechnung_Zwangsdownload_abbrechen")
        }

        enum class Submission(override val value: String) : Action {
            BarmerConsentAgree("Einwilligung_Weiterleitung_ja"),
            BarmerConsentDecline("Einwilligung_Weiterleitung_nein"),
            /**
             * Delete confirmations are split by page and by whether the bill was already sent, so
             * the caller must know the bill's status to pick the constant.
             */
            PageDeleteConfirm("Rechnungseinreichung_Seite_löschen_ja"),
            PageDeleteCancel("Rechnungseinreichung_Seite_löschen_nein"),
            StatusNotSentDeleteConfirm("Rechnungseinreichung_Rechnung_angelegt_löschen_ja"),
            StatusSentDeleteConfirm("Rechnungseinreichung_Rechnung_gesendet_löschen_ja"),
            StatusSentDeleteCancel("Rechnungseinreichung_Rechnung_gesendet_löschen_nein"),
            StatusNotSentDeleteCancel("Rechnungseinreichung_Rechnung_angelegt_löschen_nein"),
            SendSuccess("Rechnungseinreichung_Rechnung_gesendet_erfolgreich"),
            SendError("Rechnungseinreichung_Rechnung_gesendet_fehlgeschlagen"),
            SendAllSuccess("Rechnungseinreichung_Übertragungsvorgang_erfolgreich"),
            SendAllError("Rechnungseinreichung_Übertragungsvorgang_fehlgeschlagen"),
            DialogChangesDismiss("Rechnungseinreichung_Zusammenfassung_Änderungen_verwerfen"),
            DialogDraftSave("Rechnungseinreichung_Zusammenfassung_Entwurf_speichern"),
            DialogDraftDismiss("Rechnungseinreichung_Zusammenfassung_Entwurf_löschen"),
            DialogChangesSave("Rechnungseinreichung_Zusammenfassung_Änderungen_speichern"),
            SummaryDraftSave("Rechnungseinreichung_Entwurf_speichern"),
            SummarySend("Rechnungseinreichung_Zusammenfassung_einreichen"),
            DialogContractSelectionCancelConfirm("Hinweis_Vertragsauswahl_abbrechen_ja"),
            DialogContractSelectionCancelNotConfirm("Hinweis_Vertragsauswahl_abbrechen_nein"),
            DialogBillCreationOverviewCancelConfirm("Hinweis_Rechnungseinreichung_abbrechen_ja"),
            DialogBillCreationOverviewCancelNotConfirm("Hinweis_Rechnungseinreichung_abbrechen_nein"),

            /**
             * Constants are grouped by blank lines: the mobile-data hint toggle, the list screen
             * actions, and the data-volume dialog choices below.
             */
            MobileDataWarningOn("Einreichermenü_wlan-hinweis_an"),
            MobileDataWarningOff("Einreichermenü_wlan-hinweis_aus"),

            ListSelectAll("Einreichungen_ Entwürfe_Alle_auswählen"),
            ListDeselectAll("Einreichungen_Entwürfe_Auswahl_aufheben"),
            ListSend("Einreichungen_Entwurf_einreichen"),
            ListViewSubmissionDraft("Einreichungen_Anzeige_Entwurf"),
            ListViewSubmissionSent("Einreichungen_Anzeige_Gesendete_Rechnung"),
            ListViewSubmissionErroneous("Einreichungen_Anzeige_Fehlerhafte_Rechnung"),

            /**
             * The data-volume dialog has three tracked outcomes: sending, cancelling, and ticking
             * the checkbox that suppresses it.
             */
            MobileDataWarningDialogSend("Rechnungseinreichung_Alert_Datenmenge_ja"),

            MobileDataWarningDialogCancel("Rechnungseinreichung_Alert_Datenmenge_nein"),

            MobileDataWarningDialogSuppress("Rechnungseinreichung_Alert_Datenmenge_aktive_Checkbox"),
        }

        /**
         * Fixed profile actions are singletons, while Consent builds its name from a consent title
         * at construction.
         */
        sealed class Profile(override val value: String) : Action {
            object EditPersonalData : Profile("Person")
            object EditContactData : Profile("Kontaktdaten")
            object EditAddress : Profile("Adresse")
            object PaymentsHUKLink : Profile("Mein_Profil-Zahlungen")
            object ProfileHUKLink : Profile("Mein_Profil-Benutzerkonto_verwalten")
            object Logout : Profile("Mein_Profil-Abmelden")
            /**
             * Only the space character is replaced, so the title "Werbung per Email" gives
             * "Mein_Profil-Werbung_per_Email". Other characters, including tabs, pass through
             * unchanged.
             */
            class Consent(title: String) : Profile("Mein_Profil-" + title.replace(" ", "_"))
        }

        enum class Disease(override val value: String) : Action {
            OverviewSearch("Suche_Reisekrankheiten")
        }

        sealed class Travel(override val value: String) : Action {
            object PrepareInfoClose : Travel("Reisevorbereitung_Info-schließen")
            object PreparePersonalAddEntry : Travel("Reisevorbereitung_Eintrag-hinzufügen")
            /**
             * The title is inserted verbatim with no space replacement, unlike Profile.Consent, so
             * "Packliste" gives "Reise vorbereiten_Packliste" and spaces in the title stay in the
             * name.
             */
            class PrepareTab(title: String) : Travel("Reise vorbereiten_%s".format(title))
        }

        enum class Support(override val value: String) : Action {
            Contact("Benutzerhilfe-Kontakt_aufnehmen")
        }

        enum class BiometricLink(override val value: String) : Action {
            /**
             * One constant per direction, so the caller picks by the new state of the switch.
             */
            Enabled("Biometrischer_Login_aktiviert"),
            Disabled("Biometrischer_Login_deaktiviert")
        }

        enum class Contract(override val value: String) : Action {
            HUKLink("Vertragsübersicht_Wechsel_MeineHUK-Login")
        }

        enum class InsurantSwitch(override val value: String) : Action {
            Edit("VP-Auswahlscreen_bearbeitet"),
            /**
             * This retry action extends the name of Page.InsurantSwitch.ErrorDialog with a suffix,
             * tying it to that dialog.
             */
            LoadingError("Hinweis_Ladefehler_VP-Menü_erneut-laden"),
            IntegrationOn("VP-Integration_An"),
            IntegrationOff("VP-Integration_Aus"),
        }

        enum class Customer(override val value: String) : Action {
            Inactive("Hinweis_inaktiver-Kunde"),
            NotAuthorized("Hinweis_Nutzer-nicht-autorisiert")
        }

        enum class BackTraining(override val value: String) : Action {
            OnboardingCancel("Kaia_Rückentraining_Onboarding_abbrechen"),
            ActivationCancel("Kaia_Rückentraining_Aktivierung_abbrechen"),
            ActivationSubmit("Kaia_Rückentraining_Aktivierung_weiter"),
            RenewalSubmit("Kaia_Rückentraining_Verlängerung_aktivieren"),
            RenewalCancel("Kaia_Rückentraining_Verlängerung_abbrechen")
        }

        enum class HealthPortal(override val value: String) : Action {
            Search("Gesundheitsportal_Suche")
        }

        enum class NavigationMenu(override val value: String) : Action {
            /**
             * There is one reload action per menu, matching the three tab bar entries below; the
             * permission constants record the user's answer to the notification prompt.
             */
            ReloadServices("Services-Menue_Erneut-Laden"),
            ReloadInsurance("HUK-Coburg-Menue_Erneut-Laden"),
            ReloadSettings("Einstellungen-Menue_Erneut-Laden"),

            NotificationPermissionGrant("Menue_Berechtigung_Benachrichtigungen_Zustimmen"),
            NotificationPermissionDeny("Menue_Berechtigung_Benachrichtigungen_Ablehnen")
        }

        enum class Settings(override val value: String) : Action {
            /**
             * The names mix the "Mein_Profil-" and "Allgemein-" prefixes with unprefixed ones, so
             * the enum grouping does not decide the prefix; value alone does.
             */
            TermsOfUse("Mein_Profil-Nutzungsbedingungen"),
            DataProtection("Mein_Profil-Datenschutzerklärung"),
            SystemSettings("Allgemein-Zu_den_Systemeinstellungen"),
            Notifications("Allgemein-Benachrichtigungen"),
            UsedLicenses("Verwendete Lizenzen"),
            Imprint("Impressum")
        }

        enum class AppReview(override val value: String) : Action {
            /**
             * Each name extends Page.App.Review's value with a suffix. Close and CloseSuppress are
             * distinct, so dismissing the prompt for good is counted apart from a plain close.
             */
            Positive("Hinweis_Funktionsbewertung_Daumen_positiv"),
            Negative("Hinweis_Funktionsbewertung_Daumen_negativ"),
            Close("Hinweis_Funktionsbewertung_Daumen_schließen"),
            CloseSuppress("Hinweis_Funktionsbewertung_Daumen_schließen_final")
        }

        enum class TopBar(override val value: String) : Action {
            /**
             * Shares its simple name with ServiceGuide.InsurantSwitch but has a different value,
             * so the two constants distinguish the screen the switch button was pressed on.
             */
            InsurantSwitch("VP-Wechselbutton_Services_Übersicht")
        }

        enum class TabBar(override val value: String) : Action {
            /**
             * Three constants, one per bottom bar tab, each tracked on selection through track.
             */
            Services("Bottom-Bar_Services"),
            Insurance("Bottom-Bar_HUK-Coburg"),
            Settings("Bottom-Bar_Einstellungen")
        }
    }
}
