package de.torrotia.myhealth.inbox.list.data.provider
