package de.torrotia.hukservices.modules.travel.emergency.detail.contact.ui.support
