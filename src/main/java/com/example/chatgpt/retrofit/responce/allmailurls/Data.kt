package com.example.chatgpt.retrofit.responce.allmailurls

/** The payload of DomainUrls; nothing reads its fields. */
class Data
